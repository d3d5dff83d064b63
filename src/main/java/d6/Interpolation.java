package d6;

import com.google.android.material.animation.AnimationUtils;

public final class Interpolation {
    /**
     * The value fraction of the way from start to end.
     */
    public static float lerp(float start, float end, float fraction) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
