package app.eraser;

import android.widget.RelativeLayout;

import helper.PrefHelper;

import p1.BaseController;

import org.jetbrains.annotations.NotNull;

public final class EraserController extends BaseController {
    public final GalleryAdapter presenter;
    public final PrefHelper holder;

    public static final int DEFAULT_TYPE;

    public EraserController(@NotNull GalleryAdapter presenter, @NotNull PrefHelper holder) {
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
