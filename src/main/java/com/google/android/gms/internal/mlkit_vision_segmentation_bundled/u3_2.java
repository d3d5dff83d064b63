/*
 * Static child lookup for view bindings, returning null whenever the id is missing.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

import android.view.View;
import android.view.ViewGroup;

/**
 * b = androidx.viewbinding.ViewBindings.findChildViewById (androidx.viewbinding is not on the
 * class path): finds id among the descendants of rootView, not rootView itself.
 */
public final class u3_2 {
    private u3_2() {
    }

    public static <T extends View> T b(View rootView, int id) {
        // A plain View has no descendants, so the search ends with null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById checks each child and its subtree and skips rootView itself; the first
            // match in child order wins.
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
