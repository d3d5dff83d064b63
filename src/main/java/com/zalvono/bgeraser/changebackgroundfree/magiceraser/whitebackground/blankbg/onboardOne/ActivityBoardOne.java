package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne;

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
            Boolean second = Boolean.FALSE.equals(helper.getApplyAdFlag()) ? helper.getSecondAd() : helper.getSecondAdAlt();
            Intent intent;
            if (Boolean.TRUE.equals(second)) {
                intent = new Intent(this, ActivityBoardTwo.class);
            } else {
                intent = new Intent(this, DashboardActivity.class);
                intent.putExtra("From", "Splash");
            }
            startActivity(intent);
            finish();
        });
    }
}
