/*
 * On Next, the first intro screen reads the settings to decide whether the second intro screen
 * follows. openNext is the shared step that starts the chosen screen and closes the current one;
 * the second screen also uses it, to reach the dashboard.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo.ActivityBoardTwo;

import common.BaseActivity;
import common.PrefHelper;

/**
 * First intro screen. Next leads to the second intro screen when the settings pair that chose this
 * one (first-time or all-time, as in LocalizeActivity.onDismissed) asks for it, else to the dashboard.
 */
public final class ActivityBoardOne extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_one);
        findViewById(R.id.boardNext).setOnClickListener(v -> {
            PrefHelper helper = new PrefHelper(this);
            // getUserFirst can be null. Only an explicit false picks the first-time setting; true
            // or null pick the all-time one.
            Boolean second = Boolean.FALSE.equals(helper.getUserFirst()) ? helper.getBoardTwoFirstTime() : helper.getBoardTwoAllTime();
            // A null setting counts as false and leads to the dashboard.
            openNext(this, false, Boolean.TRUE.equals(second));
        });
    }

    /**
     * Leaves activity for the first intro screen, else the second one, else the dashboard (as
     * LocalizeActivity.openNextScreen does).
     */
    public static void openNext(Activity activity, boolean first, boolean second) {
        Intent intent;
        if (first) {
            intent = new Intent(activity, ActivityBoardOne.class);
        } else if (second) {
            intent = new Intent(activity, ActivityBoardTwo.class);
        } else {
            intent = new Intent(activity, DashboardActivity.class);
            // The dashboard is told it was opened from "Splash".
            intent.putExtra("From", "Splash");
        }
        activity.startActivity(intent);
        // The current screen closes, so back does not return to it.
        activity.finish();
    }
}
