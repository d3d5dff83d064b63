/*
 * Inflates the view-file layout and looks up its back, premium, picture and name views, the ad
 * area and the nested native-ad block once, so ViewFileActivity reaches them as fields instead of
 * searching for them.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import app.signals.NativeBottomBinding;

/** View binding of R.layout.activity_view_file. */
public final class ActivityViewFileBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout AdLayout;
    public final ImageView viewBack;
    public final ImageView viewPremium;
    public final ImageView viewImage;
    public final TextView viewFileName;
    public final NativeBottomBinding nativeBottom;

    private ActivityViewFileBinding(View root) {
        // The layout's root must be a RelativeLayout, or this cast throws.
        this.rootView = (RelativeLayout) root;
        this.AdLayout = root.findViewById(R.id.AdLayout);
        this.viewBack = root.findViewById(R.id.viewBack);
        this.viewPremium = root.findViewById(R.id.viewPremium);
        this.viewImage = root.findViewById(R.id.viewImage);
        this.viewFileName = root.findViewById(R.id.viewFileName);
        // The included block gets its own binding, made from the included view.
        this.nativeBottom = NativeBottomBinding.bind(root.findViewById(R.id.nativeBottom));
    }

    public static ActivityViewFileBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied here; the activity's
        // setContentView supplies the container.
        return new ActivityViewFileBinding(inflater.inflate(R.layout.activity_view_file, null, false));
    }
}
