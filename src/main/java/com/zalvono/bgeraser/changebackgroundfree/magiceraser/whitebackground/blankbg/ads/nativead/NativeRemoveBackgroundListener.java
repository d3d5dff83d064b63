/*
 * Switches the ad frame and its loading view from the native ad's load outcome: loading makes the
 * frame visible and hides the loading view, failure sets both to GONE. Click and impression events
 * reach the base listener only.
 */
package com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ads.nativead;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeRemoveBackgroundListener extends AdListener {
    /**
     * Provides only its tag, the log tag used throughout.
     */
    final NativeAdLoader loader;
    final FrameLayout frameLayout;
    final View loading;

    public NativeRemoveBackgroundListener(NativeAdLoader nativeAdLoader, FrameLayout frameLayout, View view) {
        this.loader = nativeAdLoader;
        this.frameLayout = frameLayout;
        this.loading = view;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d(this.loader.tag, "onAdFailedToLoad: nativeAd");
        Log.d(this.loader.tag, "onAdFailedToLoad: " + loadAdError.getMessage());
        Log.d(this.loader.tag, "onAdFailedToLoad: " + loadAdError.getCode());
        // Both views go GONE, giving up their layout space after a failed load.
        this.frameLayout.setVisibility(View.GONE);
        this.loading.setVisibility(View.GONE);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.frameLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the loading view's layout space.
        this.loading.setVisibility(View.INVISIBLE);
        Log.d(this.loader.tag, "onAdLoaded: nativeAd OnBoardOne ");
    }
}
