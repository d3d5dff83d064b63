/*
 * Inflates activity_remove_background without a parent and resolves every child by id once, so
 * screens read views through fields instead of calling findViewById repeatedly. The constructor is
 * private, so inflate is the only way in, and all lookups happen eagerly inside it. The
 * nativeBottom include is validated through NativeBottomBinding.bind, so a faulty include fails at
 * inflate rather than on first use.
 */
package app.signals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of activity_remove_background. */
public final class ActivityRemoveBackgroundBinding {
    public final RelativeLayout root;
    public final RelativeLayout AdLayout;
    public final View activityEraseExtendedMenusLayout;
    public final SeekBar activityEraseOFfSetSeekBar;
    public final SeekBar activityEraseSIzeSeekBar;
    public final View activityRemoveBackgroundCloseButton;
    public final View activityRemoveBackgroundNextButton;
    public final RelativeLayout activityRemoveBackgroundProgressLayout;
    public final ImageView activityRemoveBackgroundRedo;
    public final ImageView activityRemoveBackgroundUndo;
    public final ImageView colorButton;
    public final RelativeLayout mainLayout;
    public final NativeBottomBinding nativeBottom;
    public final TextView offsetValueText;
    public final TextView sizeValueText;
    public final TextView textViewRedo;
    public final TextView textViewUndo;
    public final TextView titleText;

    private ActivityRemoveBackgroundBinding(View root) {
        // The cast assumes the layout's root is a RelativeLayout; any other root throws
        // ClassCastException here.
        this.root = (RelativeLayout) root;
        // findViewById returns null for an absent id, so these fields can end up null with no
        // error at this point, unlike nativeBottom.
        this.AdLayout = root.findViewById(R.id.AdLayout);
        this.activityEraseExtendedMenusLayout = root.findViewById(R.id.activityEraseExtendedMenusLayout);
        this.activityEraseOFfSetSeekBar = root.findViewById(R.id.activityEraseOFfSetSeekBar);
        this.activityEraseSIzeSeekBar = root.findViewById(R.id.activityEraseSIzeSeekBar);
        this.activityRemoveBackgroundCloseButton = root.findViewById(R.id.activityRemoveBackgroundCloseButton);
        this.activityRemoveBackgroundNextButton = root.findViewById(R.id.activityRemoveBackgroundNextButton);
        this.activityRemoveBackgroundProgressLayout = root.findViewById(R.id.activityRemoveBackgroundProgressLayout);
        this.activityRemoveBackgroundRedo = root.findViewById(R.id.activityRemoveBackgroundRedo);
        this.activityRemoveBackgroundUndo = root.findViewById(R.id.activityRemoveBackgroundUndo);
        this.colorButton = root.findViewById(R.id.colorButton);
        this.mainLayout = root.findViewById(R.id.mainLayout);
        // The include is bound during construction, so a native_bottom missing one of its required
        // views makes inflate throw NullPointerException.
        this.nativeBottom = NativeBottomBinding.bind(root.findViewById(R.id.nativeBottom));
        this.offsetValueText = root.findViewById(R.id.offsetValueText);
        this.sizeValueText = root.findViewById(R.id.sizeValueText);
        this.textViewRedo = root.findViewById(R.id.textViewRedo);
        this.textViewUndo = root.findViewById(R.id.textViewUndo);
        this.titleText = root.findViewById(R.id.titleText);
    }

    /** The size slider, also read under this name. */
    public SeekBar getSizeSeekBar() {
        // Returns the same object as the field, with no separate lookup.
        return activityEraseSIzeSeekBar;
    }

    /** The offset slider, also read under this name. */
    public SeekBar getOffsetSeekBar() {
        return activityEraseOFfSetSeekBar;
    }

    public static ActivityRemoveBackgroundBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout_ attributes get no LayoutParams; the container
        // the caller adds it to supplies them.
        return new ActivityRemoveBackgroundBinding(inflater.inflate(R.layout.activity_remove_background, null, false));
    }
}
