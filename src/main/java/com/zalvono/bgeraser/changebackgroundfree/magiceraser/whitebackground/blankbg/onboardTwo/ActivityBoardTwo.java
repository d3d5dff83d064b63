package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo;

import android.content.Intent;
import android.os.Bundle;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import common.BaseActivity;

/** Second (last) intro screen: its button leads to the dashboard. */
public final class ActivityBoardTwo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_two);
        findViewById(R.id.boardStart).setOnClickListener(v -> {
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.putExtra("From", "Splash");
            startActivity(intent);
            finish();
        });
    }
}
