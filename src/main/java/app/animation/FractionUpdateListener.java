/*
 * Forwards each animation frame to the target, together with a float fixed at construction.
 */
package app.animation;

import android.animation.ValueAnimator;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final float value;

    public FractionUpdateListener(AnimationTarget target, float value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float, so an animator producing other value types throws
        // ClassCastException here.
        target.updateAnimation((float) animation.getAnimatedValue(), value);
    }
}
