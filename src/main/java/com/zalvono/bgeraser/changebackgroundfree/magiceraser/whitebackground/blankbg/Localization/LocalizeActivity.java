/*
 * Shows a language picker, saves the chosen language and decides which screen follows. onCreate
 * inflates the layout and checks that each required view is present. It then fills a fixed list of
 * nine languages, marks the saved position as selected, and sets up the native ad area, the back
 * control and whichever apply control the preferences choose. Row taps go through
 * onLanguageSelected and only change the in-memory fields languageList, selectedPos and
 * selectedCode. onDismissed writes those fields to preferences and routes by its argument to
 * openNextScreen, to the dashboard, or simply closes.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.Localization;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import listeners.ScreenBackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial.AdCloseListener;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead.NativeAdLoader;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo.ActivityBoardTwo;
import common.AnalyticsHelper;
import common.LocaleHelper;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;

import common.BaseActivity;
import common.PrefHelper;

import java.util.ArrayList;

import databinding.ActivityLocalizeBinding;
import app.signals.NativeBottomBinding;

import app.ui.items.ItemAdapter;
import app.ui.items.LanguageModel;
import app.ui.items.LanguageSelectListener;
import app.ui.items.LocalizeClickListener;

public final class LocalizeActivity extends BaseActivity implements LanguageSelectListener, AdCloseListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The order of this list matters beyond display: the stored "setLanguagePos" is an index into
     * it, so inserting or reordering entries changes which language a saved position refers to.
     */
    public final ArrayList<LanguageModel> languageList = new ArrayList<>();
    public ItemAdapter adapter;
    public ActivityLocalizeBinding binding;
    public String intentCode;
    public PrefHelper prefHelper;
    /**
     * Empty until onCreate copies the text code of the saved entry; it is kept in step with
     * selectedPos, and both are written together in onDismissed.
     */
    public String selectedCode = "";
    /**
     * Index of the single row whose selected flag is true; it must stay within 0 to 8 while the
     * list holds nine entries.
     */
    public int selectedPos;
    public int pendingPos = -1;

    @Override
    public final void onDismissed(String value) {
        // The close event is logged only when the screen was opened from the splash flow, and it
        // fires for every value, including the apply paths.
        if ("Splash".equals(this.intentCode)) {
            AnalyticsHelper.logEvent(this, "Language_close");
        }

        // Both keys are written before branching, so even the plain-finish path keeps the last
        // tapped language; apply() updates the in-memory preferences at once and writes to disk in
        // the background.
        SharedPreferences preferences = (SharedPreferences) this.prefHelper.preferences;
        preferences.edit().putString("setLanguage", this.selectedCode).apply();
        preferences = (SharedPreferences) this.prefHelper.preferences;
        preferences.edit().putInt("setLanguagePos", this.selectedPos).apply();
        // "applyAD" goes to onboarding or the dashboard through openNextScreen, "apply" goes
        // straight to the dashboard, and any other value, including null, only finishes this
        // screen.
        if ("applyAD".equals(value)) {
            PrefHelper adPrefs = new PrefHelper(this);
            // Only an explicit FALSE selects the first-time flags; a TRUE or null user-first value
            // falls to the else branch and uses the all-time flags.
            if (Boolean.FALSE.equals(adPrefs.getUserFirst())) {
                Boolean firstAd = adPrefs.getBoardOneFirstTime();
                // If either board flag is null, nothing is started and finish() is not called, so
                // the screen stays open.
                if (firstAd != null) {
                    boolean firstAdValue = firstAd;
                    Boolean secondAd = adPrefs.getBoardTwoFirstTime();
                    if (secondAd != null) {
                        openNextScreen(firstAdValue, secondAd);
                    }
                }
            } else {
                Boolean firstAd = adPrefs.getBoardOneAllTime();
                if (firstAd != null) {
                    boolean firstAdValue = firstAd;
                    Boolean secondAd = adPrefs.getBoardTwoAllTime();
                    if (secondAd != null) {
                        openNextScreen(firstAdValue, secondAd);
                    }
                }
            }
        } else if ("apply".equals(value)) {
            Intent dashboardIntent = new Intent(this, DashboardActivity.class);
            this.startActivity(dashboardIntent);
            this.finish();
        } else {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocaleHelper.applySavedLanguage runs before the layout is inflated, so whatever it
        // changes is already in place when the views and their text are created.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        LocaleHelper.applySavedLanguage(this);
        View rootView = this.getLayoutInflater().inflate(R.layout.activity_localize, null, false);

        // missingId is set to each view's id just before that view's lookup, so when a lookup
        // returns null the nested ifs fall through to the throw with that id. For example, if back
        // is absent, the message names R.id.back and none of the later views are checked.
        int missingId = R.id.AdLayout;
        RelativeLayout adLayout = (RelativeLayout) u3_2.b(rootView, R.id.AdLayout);
        if (adLayout != null) {
            missingId = R.id.applyBottom;
            ConstraintLayout applyBottom = (ConstraintLayout) u3_2.b(rootView, R.id.applyBottom);
            if (applyBottom != null) {
                missingId = R.id.applyLanguage;
                AppCompatButton applyLanguage = (AppCompatButton) u3_2.b(rootView, R.id.applyLanguage);
                if (applyLanguage != null) {
                    missingId = R.id.applyLanguageBottom;
                    AppCompatButton applyLanguageBottom = (AppCompatButton) u3_2.b(rootView, R.id.applyLanguageBottom);
                    if (applyLanguageBottom != null) {
                        missingId = R.id.applyTop;
                        TextView applyTop = (TextView) u3_2.b(rootView, R.id.applyTop);
                        if (applyTop != null) {
                            missingId = R.id.back;
                            ImageView back = (ImageView) u3_2.b(rootView, R.id.back);
                            if (back != null) {
                                missingId = R.id.mainLayout;
                                RelativeLayout mainLayout = (RelativeLayout) u3_2.b(rootView, R.id.mainLayout);
                                if (mainLayout != null) {
                                    missingId = R.id.menu_backBtn;
                                    RelativeLayout menuBackBtn = (RelativeLayout) u3_2.b(rootView, R.id.menu_backBtn);
                                    if (menuBackBtn != null) {
                                        missingId = R.id.nativeAdBottom;
                                        ConstraintLayout nativeAdBottom = (ConstraintLayout) u3_2.b(rootView, R.id.nativeAdBottom);
                                        if (nativeAdBottom != null) {
                                            missingId = R.id.nativeBottom;
                                            View nativeBottomView = u3_2.b(rootView, R.id.nativeBottom);
                                            if (nativeBottomView != null) {
                                                // The nativeBottom view is wrapped in its own
                                                // binding, whose containers are used below when the
                                                // ad loader is created.
                                                NativeBottomBinding nativeBottom = NativeBottomBinding.bind(nativeBottomView);
                                                missingId = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) u3_2.b(rootView, R.id.progressBar);
                                                if (progressBar != null) {
                                                    missingId = R.id.recyclerview;
                                                    RecyclerView recyclerView = (RecyclerView) u3_2.b(rootView, R.id.recyclerview);
                                                    if (recyclerView != null) {
                                                        missingId = R.id.tool_bar_mainAct;
                                                        LinearLayout toolBar = (LinearLayout) u3_2.b(rootView, R.id.tool_bar_mainAct);
                                                        if (toolBar != null) {
                                                            missingId = R.id.tool_title_mainAct;

                                                            TextView toolTitle = (TextView) u3_2.b(rootView, R.id.tool_title_mainAct);
                                                            if (toolTitle != null) {
                                                                // The cast assumes the layout's root is a
                                                                // RelativeLayout, because the binding and
                                                                // setContentView both take that root.
                                                                RelativeLayout root = (RelativeLayout) rootView;
                                                                this.binding = new ActivityLocalizeBinding(root, adLayout, applyBottom, applyLanguage, applyLanguageBottom, applyTop, back, mainLayout, menuBackBtn, nativeAdBottom, nativeBottom, progressBar, recyclerView, toolBar, toolTitle);
                                                                setContentView(root);
                                                                String intentFrom = getIntent().getStringExtra("From");
                                                                // Appending "" turns a missing "From" extra into the
                                                                // text "null". That never equals "Splash", so such
                                                                // launches are treated like the menu entry.
                                                                this.intentCode = intentFrom + "";
                                                                this.prefHelper = new PrefHelper(this);
                                                                LanguageModel language = new LanguageModel(R.drawable.english, "English (English)", "en");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.arabic, "Arabic (عربي)", "ar");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.french, "French (Français)", "fr");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.german, "German (Deutsch)", "de");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.italian, "Italian (Italian)", "it");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.japanese, "Japanese (日本語)", "ja");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.korean, "Korean (한국인)", "ko");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.portuguese, "Portuguese (Português)", "pt");
                                                                this.languageList.add(language);
                                                                language = new LanguageModel(R.drawable.spanish, "Spanish (Española)", "es");
                                                                this.languageList.add(language);
                                                                SharedPreferences preferences = (SharedPreferences) this.prefHelper.preferences;
                                                                // The position defaults to 0 (English) on first run.
                                                                // A stored value outside 0 to 8 makes get() throw
                                                                // IndexOutOfBoundsException.
                                                                this.selectedPos = preferences.getInt("setLanguagePos", 0);
                                                                language = this.languageList.get(this.selectedPos);
                                                                // Flagging the saved row here, before the adapter is
                                                                // built, means the first drawing already shows it as
                                                                // chosen.
                                                                language.selected = true;
                                                                this.selectedCode = ((LanguageModel) this.languageList.get(this.selectedPos)).textCode;
                                                                language = this.languageList.get(this.selectedPos);
                                                                language.getClass();
                                                                preferences = (SharedPreferences) this.prefHelper.preferences;
                                                                // The "setLocalizationNativeLarge" preference picks
                                                                // the second native container and loading view; the
                                                                // banner container and its loading view are the same
                                                                // in both branches.
                                                                if (preferences.getBoolean("setLocalizationNativeLarge", false)) {
                                                                    FrameLayout nativeContainer = (FrameLayout) this.binding.nativeBottom.nativeContainer1;
                                                                    RelativeLayout nativeLoading = this.binding.nativeBottom.nativeLoading1;
                                                                    FrameLayout banner = (FrameLayout) this.binding.nativeBottom.bannerContainer;
                                                                    RelativeLayout bannerLoading = this.binding.nativeBottom.bannerLoading;
                                                                    new NativeAdLoader(this, nativeContainer, nativeLoading, banner, bannerLoading, 1, this.prefHelper);
                                                                } else {
                                                                    FrameLayout nativeContainer = (FrameLayout) this.binding.nativeBottom.nativeContainer;
                                                                    RelativeLayout nativeLoading = this.binding.nativeBottom.nativeLoading;
                                                                    FrameLayout banner = (FrameLayout) this.binding.nativeBottom.bannerContainer;
                                                                    RelativeLayout bannerLoading = this.binding.nativeBottom.bannerLoading;
                                                                    new NativeAdLoader(this, nativeContainer, nativeLoading, banner, bannerLoading, 1, this.prefHelper);
                                                                }

                                                                ((ImageView) this.binding.back).setOnClickListener(new LocalizeClickListener(this, 0));
                                                                // From the splash the back arrow is INVISIBLE rather
                                                                // than GONE, so it still takes up its space and the
                                                                // toolbar layout does not shift.
                                                                if ("Splash".equals(this.intentCode)) {
                                                                    ((ImageView) this.binding.back).setVisibility(View.INVISIBLE);
                                                                } else {
                                                                    ((ImageView) this.binding.back).setVisibility(View.VISIBLE);
                                                                }
                                                                // back_caption is not one of the binding's views and
                                                                // is not covered by the missing-view check. It
                                                                // simply copies the arrow's visibility, so the two
                                                                // always appear or hide together.
                                                                findViewById(R.id.back_caption).setVisibility(((ImageView) this.binding.back).getVisibility());

                                                                // Separate events record whether the picker was
                                                                // reached from the splash flow or from the menu; the
                                                                // "null" intent code counts as menu.
                                                                if ("Splash".equals(this.intentCode)) {
                                                                    AnalyticsHelper.logEvent(this, "language_splash");
                                                                } else {
                                                                    AnalyticsHelper.logEvent(this, "language_menu");
                                                                }

                                                                // Only the values 1 and 2 move the apply control; 0
                                                                // and any unknown value fall back to showing
                                                                // applyTop alone. In every case exactly one of the
                                                                // three controls is VISIBLE.
                                                                preferences = (SharedPreferences) this.prefHelper.preferences;
                                                                // Pick which of the three apply buttons is shown
                                                                switch (preferences.getInt("LocalizationApplyBtnControl", 0)) {
                                                                    case 0:
                                                                        ((TextView) this.binding.applyTop).setVisibility(View.VISIBLE);
                                                                        ((AppCompatButton) this.binding.applyLanguage).setVisibility(View.GONE);
                                                                        ((AppCompatButton) this.binding.applyLanguageBottom).setVisibility(View.GONE);
                                                                        break;
                                                                    case 1:
                                                                        ((TextView) this.binding.applyTop).setVisibility(View.GONE);
                                                                        ((AppCompatButton) this.binding.applyLanguage).setVisibility(View.VISIBLE);
                                                                        ((AppCompatButton) this.binding.applyLanguageBottom).setVisibility(View.GONE);
                                                                        break;
                                                                    case 2:
                                                                        ((TextView) this.binding.applyTop).setVisibility(View.GONE);
                                                                        ((AppCompatButton) this.binding.applyLanguage).setVisibility(View.GONE);
                                                                        ((AppCompatButton) this.binding.applyLanguageBottom).setVisibility(View.VISIBLE);
                                                                        break;
                                                                    default:
                                                                        ((TextView) this.binding.applyTop).setVisibility(View.VISIBLE);
                                                                        ((AppCompatButton) this.binding.applyLanguage).setVisibility(View.GONE);
                                                                        ((AppCompatButton) this.binding.applyLanguageBottom).setVisibility(View.GONE);
                                                                }

                                                                ((TextView) this.binding.applyTop).setOnClickListener(new LocalizeClickListener(this, 1));
                                                                ((AppCompatButton) this.binding.applyLanguage).setOnClickListener(new LocalizeClickListener(this, 2));
                                                                ((AppCompatButton) this.binding.applyLanguageBottom).setOnClickListener(new LocalizeClickListener(this, 3));
                                                                // The adapter is created only after the list is
                                                                // complete and the saved row is flagged, and the
                                                                // activity is passed in so row taps can reach
                                                                // onLanguageSelected.
                                                                this.adapter = new ItemAdapter(this.languageList, this, this);
                                                                ((RecyclerView) this.binding.recyclerview).setHasFixedSize(true);
                                                                ((RecyclerView) this.binding.recyclerview).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                                RecyclerView languageListView = (RecyclerView) this.binding.recyclerview;
                                                                languageListView.setAdapter(this.adapter);
                                                                // The callback is registered with this activity as
                                                                // its lifecycle owner, so it is active only while
                                                                // the activity is at least started and is removed
                                                                // when the activity is destroyed.
                                                                this.getOnBackPressedDispatcher().addCallback(this, new ScreenBackPressCallback(this, 2));
                                                                // Returning here skips the throw below, which is
                                                                // reached only when one of the nested null checks
                                                                // failed.
                                                                return;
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

        // getResourceName turns the failing id into its full resource name for the message, and
        // the NullPointerException stops onCreate before setContentView.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // A tapped row becomes the selection; it is stored when the screen is left (onDismissed).
    @Override
    public final void onLanguageSelected(int position) {
        // The old row is cleared before the new one is set, so exactly one row stays flagged. For
        // example, tapping position 3 while 0 is selected clears entry 0, sets entry 3 and sets
        // selectedCode to "de". Tapping the current row clears and re-sets the same entry, which
        // leaves it selected.
        this.languageList.get(this.selectedPos).selected = false;
        this.selectedPos = position;
        this.languageList.get(position).selected = true;
        this.selectedCode = this.languageList.get(position).textCode;
        // The whole list is redrawn because two rows change, the old one and the new one, and the
        // selection itself can be anywhere in the list.
        this.adapter.notifyDataSetChanged();
    }

    // Opens the first onboarding screen, the second one, or the dashboard.
    public final void openNextScreen(boolean isFirst, boolean isSecond) {
        // isFirst wins when both flags are true, so (true, true) opens ActivityBoardOne. (false,
        // true) opens ActivityBoardTwo, and (false, false) opens the dashboard.
        if (isFirst) {
            Intent intent = new Intent(this, ActivityBoardOne.class);
            this.startActivity(intent);
            this.finish();
        } else if (isSecond) {
            Intent intent = new Intent(this, ActivityBoardTwo.class);
            this.startActivity(intent);
            this.finish();
        } else {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Only the dashboard path passes "From" as "Splash"; each branch finishes this
            // activity so back does not return to the picker.
            intent.putExtra("From", "Splash");
            this.startActivity(intent);
            this.finish();
        }

    }
}
