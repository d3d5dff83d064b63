/*
 * Plain holder of the language screen's views: the constructor takes them already looked up and
 * stores each in a public final field, so a binding never changes after it is built.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.signals.NativeBottomBinding;

/** View binding of activity_localize; nativeBottom is the binding of the included native_bottom. */
public final class ActivityLocalizeBinding {
    public final RelativeLayout root;
    /**
     * The field name is capitalised; the constructor's adLayout parameter lands here.
     */
    public final RelativeLayout AdLayout;
    public final ConstraintLayout applyBottom;
    public final AppCompatButton applyLanguage;
    public final AppCompatButton applyLanguageBottom;
    public final TextView applyTop;
    public final ImageView back;
    public final RelativeLayout mainLayout;
    public final RelativeLayout menuBackBtn;
    public final ConstraintLayout nativeAdBottom;
    /**
     * A nested binding rather than a view, so its own views are reached through it.
     */
    public final NativeBottomBinding nativeBottom;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;
    public final LinearLayout toolBarMainAct;
    public final TextView toolTitleMainAct;

    /**
     * Arguments come in field order with nothing checked, so a null passed here stays null in its
     * field.
     */
    public ActivityLocalizeBinding(RelativeLayout root, RelativeLayout adLayout, ConstraintLayout applyBottom,
                                   AppCompatButton applyLanguage, AppCompatButton applyLanguageBottom, TextView applyTop,
                                   ImageView back, RelativeLayout mainLayout, RelativeLayout menuBackBtn,
                                   ConstraintLayout nativeAdBottom, NativeBottomBinding nativeBottom, ProgressBar progressBar,
                                   RecyclerView recyclerview, LinearLayout toolBarMainAct, TextView toolTitleMainAct) {
        this.root = root;
        this.AdLayout = adLayout;
        this.applyBottom = applyBottom;
        this.applyLanguage = applyLanguage;
        this.applyLanguageBottom = applyLanguageBottom;
        this.applyTop = applyTop;
        this.back = back;
        this.mainLayout = mainLayout;
        this.menuBackBtn = menuBackBtn;
        this.nativeAdBottom = nativeAdBottom;
        this.nativeBottom = nativeBottom;
        this.progressBar = progressBar;
        this.recyclerview = recyclerview;
        this.toolBarMainAct = toolBarMainAct;
        this.toolTitleMainAct = toolTitleMainAct;
    }
}
