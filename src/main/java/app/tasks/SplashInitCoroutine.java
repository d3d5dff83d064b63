/*
 * Runs splash start-up as a coroutine body: it initializes Firebase and the Mobile Ads SDK on the
 * coroutine's thread, then posts SplashStartTask mode 1 to the UI thread to fetch remote config.
 * invoke runs the body at once on a fresh instance from create.
 */
package app.tasks;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;
import com.google.android.gms.ads.MobileAds;
import kotlin.ResultKt;
import com.google.firebase.FirebaseApp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ActivitySplash splash;

    public SplashInitCoroutine(ActivitySplash splash, Continuation continuation) {
        super(2, continuation);
        this.splash = splash;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashInitCoroutine(splash, continuation);
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Continuation continuation = (Continuation) value2;
        SplashInitCoroutine coro = (SplashInitCoroutine) create((CoroutineScope) value1, continuation);
        Unit unit = Unit.INSTANCE;
        coro.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActivitySplash splash = this.splash;
        // Both inits run before the post, so the default FirebaseApp exists by the time the posted
        // task calls FirebaseRemoteConfig.getInstance(), which needs it.
        FirebaseApp.initializeApp(splash);
        MobileAds.initialize(splash);
        splash.runOnUiThread(new SplashStartTask(splash, 1));
        return Unit.INSTANCE;
    }
}
