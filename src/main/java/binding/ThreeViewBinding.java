/*
 * Holds the root and three children of either layout; the children are typed Object, so each
 * caller casts d, e and f to the views its kind has.
 */
package binding;

import android.widget.RelativeLayout;

/**
 * View binding shared by two layouts with a RelativeLayout root and three children:
 * kind 1 db_bottomsheet (d recycler view, e title text, f title layout),
 * kind 2 language_item (d flag, e selection mark, f language name).
 */
public final class ThreeViewBinding {
    /** The root view, the same view for both kinds. */
    public final RelativeLayout a;
    public final Object d;
    public final Object e;
    public final Object f;

    public ThreeViewBinding(RelativeLayout root, RelativeLayout rootView, Object d, Object e, Object f, int kind) {
        this.a = root;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    /**
     * The view holders hand this root to their base class.
     */
    public RelativeLayout getRoot() {
        return a;
    }
}
