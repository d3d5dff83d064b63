package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import com.google.android.gms.ads.MobileAds;

import common.PrefHelper;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import app.ProcessHelper;

public final class MyApp extends Application {

    public static PrefHelper prefHelper;
    public static MyApp instance;

    public MyApp() {
        // Set in the constructor so the instance is reachable before onCreate runs.
        MyApp.instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        ProcessHelper.setup(this);

        // ✅ Google Mobile Ads initialize
        MobileAds.initialize(this);

        // Light theme for the whole app (night mode 1 = MODE_NIGHT_NO), re-applied to live screens
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        new AppOpenManager(this);
        MyApp.prefHelper = new PrefHelper(this);
    }
}
