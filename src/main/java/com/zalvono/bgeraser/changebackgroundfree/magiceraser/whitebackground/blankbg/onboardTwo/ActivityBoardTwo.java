/*
 * The second intro screen's start button hands over to the shared openNext step, which opens the
 * dashboard.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardTwo;

import android.os.Bundle;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.onboardOne.ActivityBoardOne;

import common.BaseActivity;

/** Second (last) intro screen: its button leads to the dashboard. */
public final class ActivityBoardTwo extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board_two);
        // With both flags false, openNext always chooses the dashboard and closes this screen.
        findViewById(R.id.boardStart).setOnClickListener(v -> ActivityBoardOne.openNext(this, false, false));
    }
}
