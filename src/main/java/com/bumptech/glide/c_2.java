/*
 * Static shortcut to AppCompatResources.getDrawable, which can also load vector drawables on older
 * platform versions and returns null when the lookup fails.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** The app's drawable lookup under its short name: p = AppCompatResources.getDrawable. */
public final class c_2 {
    private c_2() {
    }

    public static Drawable p(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
