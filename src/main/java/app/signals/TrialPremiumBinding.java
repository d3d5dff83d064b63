/*
 * Inflates the activity_trial_premium layout and wraps the result. inflate builds the view tree,
 * calls u3_2.b for a fixed sequence of ids, and requires each result to be non-null after a cast
 * to the expected widget class. Eight of those views, plus the root, are passed to the constructor
 * and kept in final fields; the other ids must resolve for inflation to succeed, but their views
 * are not kept. The first failing id stops the chain and is reported by name in the thrown
 * exception, so a layout that lacks a required view fails at inflation rather than at first use.
 */
package app.signals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;

public final class TrialPremiumBinding {

    public final TextView bottomText;

    public final TextView centerText;

    /**
     * This field, monthlyButton, yearlyButton and both close buttons are RelativeLayouts rather
     * than Button widgets.
     */
    public final RelativeLayout confirmButton;

    /**
     * Held as a TextView.
     */
    public final TextView continueBtn;

    public final RelativeLayout monthlyButton;

    public final RelativeLayout premiumCloseBtn;

    public final RelativeLayout premiumCloseBtnLeft;

    public final RelativeLayout yearlyButton;

    /**
     * Stores each argument without checking it. inflate calls this only after every argument has
     * passed its null check; a direct caller gets no such guarantee.
     */
    public TrialPremiumBinding(RelativeLayout rootView, TextView bottomText, TextView centerText,
                                RelativeLayout confirmButton, TextView continueBtn,
                                RelativeLayout monthlyButton, RelativeLayout premiumCloseBtn,
                                RelativeLayout premiumCloseBtnLeft, RelativeLayout yearlyButton) {
        // rootView is declared at the end of the class, but as a final field it still has to be
        // assigned here.
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.centerText = centerText;
        this.confirmButton = confirmButton;
        this.continueBtn = continueBtn;
        this.monthlyButton = monthlyButton;
        this.premiumCloseBtn = premiumCloseBtn;
        this.premiumCloseBtnLeft = premiumCloseBtnLeft;
        this.yearlyButton = yearlyButton;
    }

    /**
     * Inflates the layout and looks up each required view; throws naming the first one missing.
     */
    public static TrialPremiumBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, unattached to
        // any parent and without parent layout params. The final return casts that root to
        // RelativeLayout, so the layout's root element must be one.
        View view = inflater.inflate(R.layout.activity_trial_premium, null, false);
        RelativeLayout rel;
        TextView txt1,txt2;

        // id is set before each lookup and left unchanged when that lookup fails. Any null result
        // therefore drops control out of every enclosing if, with id naming that view. For
        // example, if monthly_radio is absent, no later id is checked and the exception below
        // names monthly_radio.
        int id = R.id.benefit_rel;
        // benefit_rel must be present, but its view is not kept.
        if (((RelativeLayout)u3_2.b(view, id)) != null) {
            id = R.id.bottomText;
            // Each result is cast before the null check. A view of a different class throws
            // ClassCastException here instead of producing the missing-view message, while a null
            // result passes the cast and fails the check.
            txt1 = ((TextView)u3_2.b(view, id));
            if (txt1 != null) {
                id = R.id.centerText;
                txt2 = ((TextView)u3_2.b(view, id));
                if (txt2 != null) {
                    id = R.id.confirmButton;
                    rel = ((RelativeLayout)u3_2.b(view, id));
                    if (rel != null) {
                        id = R.id.continueBtn;
                        TextView txt3 = ((TextView)u3_2.b(view, id));
                        if (txt3 != null) {
                            id = R.id.design_rl;
                            // design_rl is checked but not kept.
                            if (((RelativeLayout)u3_2.b(view, id)) != null) {
                                id = R.id.monthly_button;
                                RelativeLayout rel2 = ((RelativeLayout)u3_2.b(view, id));
                                if (rel2 != null) {
                                    id = R.id.monthly_radio;
                                    // monthly_radio and monthly_textView1 to 4 are required but
                                    // not stored; the yearly group below is checked the same way.
                                    if (((ImageView)u3_2.b(view, id)) != null) {
                                        id = R.id.monthly_textView1;
                                        if (((TextView)u3_2.b(view, id)) != null) {
                                            id = R.id.monthly_textView2;
                                            if (((TextView)u3_2.b(view, id)) != null) {
                                                id = R.id.monthly_textView3;
                                                if (((TextView)u3_2.b(view, id)) != null) {
                                                    id = R.id.monthly_textView4;
                                                    if (((TextView)u3_2.b(view, id)) != null) {
                                                        id = R.id.pkg_rel;
                                                        if (((RelativeLayout)u3_2.b(view, id)) != null) {
                                                            id = R.id.premium_benefit_rel;
                                                            // premium_benefit_rel is the one required view that
                                                            // is checked as a LinearLayout.
                                                            if (((LinearLayout)u3_2.b(view, id)) != null) {
                                                                id = R.id.premium_close_btn;
                                                                // The right and left close buttons are both kept, as
                                                                // rel3 and rel4.
                                                                RelativeLayout rel3 = ((RelativeLayout)u3_2.b(view, id));
                                                                if (rel3 != null) {
                                                                    id = R.id.premium_close_btn_left;
                                                                    RelativeLayout rel4 = ((RelativeLayout)u3_2.b(view, id));
                                                                    if (rel4 != null) {
                                                                        id = R.id.premium_diaIV;
                                                                        // premium_diaIV is checked as a RelativeLayout and
                                                                        // not kept.
                                                                        if (((RelativeLayout)u3_2.b(view, id)) != null) {
                                                                            id = R.id.premium_text2;
                                                                            if (((TextView)u3_2.b(view, id)) != null) {
                                                                                id = R.id.textSubs;
                                                                                if (((TextView)u3_2.b(view, id)) != null) {
                                                                                    id = R.id.unlimitedText;
                                                                                    if (((TextView)u3_2.b(view, id)) != null) {
                                                                                        id = R.id.yearly_button;
                                                                                        RelativeLayout rel5 = ((RelativeLayout)u3_2.b(view, id));
                                                                                        if (rel5 != null) {
                                                                                            id = R.id.yearly_radio;
                                                                                            if (((ImageView)u3_2.b(view, id)) != null) {
                                                                                                id = R.id.yearly_textView1;
                                                                                                if (((TextView)u3_2.b(view, id)) != null) {
                                                                                                    id = R.id.yearly_textView2;
                                                                                                    if (((TextView)u3_2.b(view, id)) != null) {
                                                                                                        id = R.id.yearly_textView3;
                                                                                                        if (((TextView)u3_2.b(view, id)) != null) {
                                                                                                            id = R.id.yearly_textView4;
                                                                                                            if (((TextView)u3_2.b(view, id)) != null) {
                                                                                                                // Reached only when every check has passed.
                                                                                                                // Arguments are matched by position, so their order
                                                                                                                // must follow the constructor: rel is confirmButton,
                                                                                                                // rel2 is monthlyButton, rel3 and rel4 are the two
                                                                                                                // close buttons, and rel5 is yearlyButton.
                                                                                                                return new TrialPremiumBinding((RelativeLayout)view, txt1, txt2, rel, txt3, rel2, rel3, rel4, rel5);
                                                                                                            }

                                                                                                        }

                                                                                                    }

                                                                                                }

                                                                                            }

                                                                                        }

                                                                                    }

                                                                                }

                                                                            }

                                                                        }

                                                                    }

                                                                }

                                                            }

                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

        }

        // Reached only after a failed check. getResourceName turns the numeric id into a name of
        // the form package:type/entry, and itself throws Resources.NotFoundException if the id has
        // no name.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means a caller never receives a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Root RelativeLayout of the inflated layout, set by the constructor.
     */
    public final RelativeLayout rootView;
}
