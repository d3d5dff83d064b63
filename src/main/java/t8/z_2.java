package t8;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** i = lifecycleScope of a LifecycleOwner (an Activity, a Fragment or its view owner). */
public final class z_2 {
    private z_2() {
    }

    public static LifecycleCoroutineScopeImpl i(LifecycleOwner owner) {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
