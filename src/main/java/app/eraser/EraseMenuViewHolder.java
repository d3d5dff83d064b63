/*
 * Keeps one menu row's generated binding and its owning adapter. The binding's root, cast to
 * RelativeLayout, is what the superclass constructor receives. onBindViewHolder reaches the icon,
 * name and root through holder.
 */
package app.eraser;

import android.widget.RelativeLayout;

import helper.ItemEraseMenuBinding;

import p1.BaseController;

import org.jetbrains.annotations.NotNull;

public final class EraseMenuViewHolder extends BaseController {
    public final EraseMenuAdapter presenter;
    public final ItemEraseMenuBinding holder;

    public static final int DEFAULT_TYPE;

    public EraseMenuViewHolder(@NotNull EraseMenuAdapter presenter, @NotNull ItemEraseMenuBinding holder) {
        // holder.root must be a RelativeLayout, or the cast throws ClassCastException.
        super((RelativeLayout) holder.root);
        this.presenter = presenter;
        this.holder = holder;
    }

    static {
        // Default type value is 0.
        DEFAULT_TYPE = 0;
    }
}
