package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.appopenad;

import com.google.android.gms.ads.MobileAds;

import delegate.ObserverRegistry;
import delegate.PrefHelper;
import delegate.RegistryObserver;

import app.BaseApplication;
import app.ProcessHelper;

import java.lang.ref.WeakReference;

public final class MyApp extends BaseApplication {

    public static PrefHelper appLifecycleHelper;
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

        // Switch to state 1 and re-apply it to every registered observer still alive
        if (ObserverRegistry.initState != 1) {
            // Set before notifying observers; the guard keeps this block to one run.
            ObserverRegistry.initState = 1;
            Object lock = ObserverRegistry.lock;
            // Holding the lock keeps the observer list from changing while it is walked.
            synchronized (lock) {
                for (WeakReference t5 : (Iterable<WeakReference>) ObserverRegistry.observers) {
                    ObserverRegistry observer = (ObserverRegistry)t5.get();
                    // Observers that have been garbage collected give null and are skipped.
                    if (observer != null) {
                        ((RegistryObserver) observer).onRegistryChanged(true, true);
                    }
                }
            }

        }



        new AppOpenManager(this);
        MyApp.appLifecycleHelper = new PrefHelper(this);
    }
}
