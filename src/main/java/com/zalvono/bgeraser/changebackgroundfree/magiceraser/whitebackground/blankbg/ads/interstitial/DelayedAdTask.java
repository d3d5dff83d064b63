package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.mlkit_common.y_2;

import java.util.logging.Logger;

import backends.DecoratingBackend;

import callbacks.ScheduleCallback;

import checks.Checks;

import persistence.GuardedEventStore;

import registry.RegisteredBackend;

import scheduling.EventScheduler;

import sync.Guard;

import tasks.EventTask;

/**
 * Runnable shared by two jobs, chosen by step. Steps 0-4 wait for an ad behind a loading view, and
 * any other step schedules a transport event. The four arguments are cast per job, so their types
 * must match the step.
 */
public final class DelayedAdTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int step;

    /**
     * Steps 0-3 repost with the next step after 1500 ms, and step 4 gives up. Started at step 0,
     * the view therefore waits at most 4 × 1500 = 6000 ms.
     */
    public DelayedAdTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.step = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.step;
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                View loadingLayout = (View) this.firstArg;
                Activity activity = (Activity) this.secondArg;
                DismissCallback dismissCallback = (DismissCallback) this.thirdArg;
                String str = (String) this.fourthArg;
                Checks.checkNotNullParameter(loadingLayout, "$loadingLayout");
                Checks.checkNotNullParameter(activity, "$activity");
                Checks.checkNotNullParameter(str, "$value");
                if (y_2.a != null) {
                    // 8 is View.GONE, so the loading layout also stops taking up space.
                    loadingLayout.setVisibility(8);
                    InterstitialAd interstitialAd = y_2.a;
                    if (interstitialAd != null) {
                        y_2.b = true;
                        interstitialAd.show(activity);
                    } else {
                        Log.i("InterstitialAdClass", "loadInterstitialAdmob:The interstitial ad wasn't ready yet.");
                        if (dismissCallback != null) {
                            dismissCallback.onDismissed(str);
                        }
                    }
                    InterstitialAd interstitialAd2 = y_2.a;
                    if (interstitialAd2 != null) {
                        interstitialAd2.setFullScreenContentCallback(new InterstitialAdClass$Companion$showInterstitialAd$1(str, activity, dismissCallback));
                    }
                } else if (i < 4) {
                    // No ad yet: check again after a delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedAdTask(loadingLayout, activity, dismissCallback, str, i + 1), 1500);
                } else {
                    // Last attempt: give up waiting and continue without an ad.
                    loadingLayout.setVisibility(8);
                    if (dismissCallback != null) {
                        dismissCallback.onDismissed(str);
                    }
                }
                return;
            }
            default: {
                EventScheduler scheduler = (EventScheduler) this.firstArg;
                com.google.android.datatransport.runtime.b_2 transportContext = (com.google.android.datatransport.runtime.b_2) this.secondArg;
                ScheduleCallback scheduleCallback = (ScheduleCallback) this.thirdArg;
                com.google.android.datatransport.runtime.a_2 event = (com.google.android.datatransport.runtime.a_2) this.fourthArg;
                Logger logger = EventScheduler.LOGGER;
                try {
                    // An unregistered transportContext.a is reported to the callback as an
                    // IllegalArgumentException instead of being thrown.
                    RegisteredBackend backend = scheduler.backendRegistry.get(transportContext.a);
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.a);
                        logger.warning(message);
                        scheduleCallback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The guarded task receives the decorated event, not the original.
                        com.google.android.datatransport.runtime.a_2 decoratedEvent = ((DecoratingBackend) backend).decorate(event);
                        Guard guard = scheduler.guard;
                        EventTask eventTask = new EventTask(scheduler, transportContext, decoratedEvent, 1);
                        ((GuardedEventStore) guard).runGuarded(eventTask);
                        // Null reports success. It is reached only after runGuarded has returned
                        // without throwing.
                        scheduleCallback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Errors from the lookup, the decoration or the guarded run all end here. On
                    // every path the callback is invoked exactly once.
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.onSchedule(e);
                }
                return;
            }
        }
    }
}
