/*
 * Filters text typed into name fields on three screens. It drops an inserted run of text when
 * StringUtils.contains matches it against the owner's symbolSet, and lets every other edit
 * through. kind tells which activity owner is, and that activity's symbolSet is read again on each
 * edit.
 */
package app.dashboard;

import android.text.InputFilter;
import android.text.Spanned;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.AddBackgroundActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ShowRecentActivity;

import text.StringUtils;

    public final class NameInputFilter
        implements InputFilter {
        /**
         * 0 means a DashboardActivity owner, 1 an AddBackgroundActivity, and anything else a
         * ShowRecentActivity. A mismatched owner fails the cast with ClassCastException on the
         * first edit.
         */
        public final int kind;
        public final Object owner;

        public NameInputFilter(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        @Override
        public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Reject typed text that appears in the owner's set of forbidden symbols
            switch (this.kind) {
                case 0: {
                    DashboardActivity activity = (DashboardActivity) this.owner;
                    if (source != null) {
                        CharSequence charSequence = source;
                        // The whole inserted range is checked as one string, so a pasted run is
                        // judged as a unit rather than character by character.
                        if (StringUtils.contains(activity.symbolSet, charSequence.toString())) {
                            // By the InputFilter contract, an empty result replaces the inserted
                            // source range, so nothing is added to the field.
                            return "";
                        }
                    }
                    // Null tells the framework to keep the source as typed; a null source also
                    // ends here.
                    return null;
                }
                case 1: {
                    AddBackgroundActivity activity = (AddBackgroundActivity) this.owner;
                    if (source != null) {
                        CharSequence charSequence = source;
                        if (StringUtils.contains(activity.symbolSet, charSequence.toString())) {
                            return "";
                        }
                    }
                    return null;
                }
                default: {
                    ShowRecentActivity activity = (ShowRecentActivity) this.owner;
                    if (source != null) {
                        CharSequence charSequence = source;
                        if (StringUtils.contains(activity.symbolSet, charSequence.toString())) {
                            return "";
                        }
                    }
                    return null;
                }
            }
        }
    }
