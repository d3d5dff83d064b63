package app.animation;

import com.google.android.material.animation.AnimationUtils;
import w5.ProgressInterpolator;

public final class EaseInterpolator extends ProgressInterpolator {
    // Maps the input fraction into the range 0.4 to 1.0.
    @Override
    public final float interpolate(float inputFraction, float consumed) {
        // The consumed argument is ignored; output depends only on inputFraction.
        return AnimationUtils.lerp(0.4f, 1.0f, inputFraction);
    }
}
