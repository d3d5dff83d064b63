package app.signals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.b10;
import com.google.android.gms.internal.ads.cv0;
import com.google.android.gms.internal.ads.do0;
import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.e10;
import com.google.android.gms.internal.ads.e21;
import com.google.android.gms.internal.ads.er0;
import com.google.android.gms.internal.ads.ex;
import com.google.android.gms.internal.ads.fp0;
import com.google.android.gms.internal.ads.fq0;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.jf0;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.ml1;
import com.google.android.gms.internal.ads.mu;
import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.nq0;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.pi;
import com.google.android.gms.internal.ads.pt0;
import com.google.android.gms.internal.ads.ql1;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.sl1;
import com.google.android.gms.internal.ads.ul1;
import com.google.android.gms.internal.ads.un0;
import com.google.android.gms.internal.ads.uu0;
import com.google.android.gms.internal.ads.v4_2;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.w80;
import com.google.android.gms.internal.ads.we0;
import com.google.android.gms.internal.ads.wi;
import com.google.android.gms.internal.ads.wl1;
import com.google.android.gms.internal.ads.xp0;
import com.google.android.gms.internal.ads.xq0;
import com.google.android.gms.internal.ads.xt;
import com.google.android.gms.internal.ads.xu0;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.zn0;
import com.google.android.gms.internal.ads.zq0;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;

import helpers.PrefHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Either a binding for the ad container layout (kind 0) or a generated ad signals
 * component for a request (kinds 1 and 2); the fields are shared by all three forms.
 */
public final class SignalsComponent
{
   // 0: layout binding, 1: er0 request component, 2: zq0 request component
   public final int kind;
   /**
    * In kinds 1 and 2 this refers to the instance itself. In kind 0 it holds the NativeLoading1
    * layout.
    */
   public final Object self;

   public final Object nativeContainer1;
   public final Object signalsFactory;
   public final Object nativeContainer;
   public final Object appComponent;

   public final Object request;

   public final Object adSignalsProvider;
   public final Object bannerContainer;
   public final Object signalsProvider;
   public final Object tokenProvider;
   /**
    * Not final. Only the kind 0 constructor sets it, so kinds 1 and 2 leave it null.
    */
   public Object bannerCollapseContainer;

   /**
    * No constructor assigns these three fields, so they start null in every form.
    */
   public Object pendingCallback;
   public Object pendingRequest;
   public Object pendingSignals;

   public SignalsComponent(RelativeLayout rootView, FrameLayout nativeContainer, FrameLayout nativeContainer1, RelativeLayout nativeLoading, RelativeLayout nativeLoading1, FrameLayout bannerContainer, FrameLayout bannerCollapseContainer, RelativeLayout bannerCollapseLoading, RelativeLayout bannerLoading, androidx.work.b_2 bannerLoadingViewBinding, PrefHelper adSignalsProvider, androidx.work.b_2 bannerLoadingView2Binding, RelativeLayout rootLayout, androidx.work.b_2 tokenProviderBinding) {
      // The layout form stores its views by position, not by matching names. The root goes into
      // request, NativeContainer into nativeContainer1, NativeContainer1 into nativeContainer, and
      // NativeLoading1 into self.
      this.kind = 0;
      this.request = rootView;
      this.nativeContainer1 = nativeContainer;
      this.nativeContainer = nativeContainer1;
      this.appComponent = nativeLoading;
      this.self = nativeLoading1;
      this.bannerContainer = bannerContainer;
      this.bannerCollapseContainer = bannerCollapseContainer;
      this.signalsFactory = bannerCollapseLoading;
      this.signalsProvider = bannerLoading;
      this.adSignalsProvider = adSignalsProvider;
      this.tokenProvider = tokenProviderBinding;
   }

   public SignalsComponent(s10 appComponent, er0 request) {
      this.kind = 1;
      this.self = this;
      this.appComponent = appComponent;
      this.request = request;
      // Selector 3 wraps the er0 request, while the kind 2 constructor uses selector 2 for its zq0
      // request.
      this.signalsFactory = new n20(3, request);
      this.signalsProvider = ml1.b(w80.n);
      sl1 buildUrlProvider = ml1.b(w80.m);
      this.nativeContainer1 = ml1.b(w80.o);
      this.nativeContainer = ml1.b(w80.p);
      int ignoredMapField = ql1.b;
      // The four pipeline stages go in as GMS_SIGNALS, BUILD_URL, HTTP and PRE_PROCESS. A
      // LinkedHashMap keeps this insertion order.
      LinkedHashMap providers = pt0.I0(4);
      providers.put(uu0.GMS_SIGNALS, this.signalsProvider);
      providers.put(uu0.BUILD_URL, buildUrlProvider);
      providers.put(uu0.HTTP, this.nativeContainer1);
      providers.put(uu0.PRE_PROCESS, this.nativeContainer);
      this.bannerContainer = new ql1(providers);
      e10 appDependency = appComponent.h;
      we0 sharedDependency = pt0.g;
      // The single pipeline takes the n20 request wrapper, the app dependency h, pt0.g and the
      // staged provider map, with selector 15.
      sl1 pipeline = ml1.b(new nj((sl1) this.signalsFactory, appDependency, sharedDependency, (sl1) this.bannerContainer, 15));
      int ignoredSetField = ul1.c;
      List<sl1> pipelines = new ArrayList<>(1);
      pipelines.add(pipeline);
      xu0 collector = new xu0(new ul1(Collections.emptyList(), pipelines));
      // In kind 1 the collector is wrapped here, while tokenProvider is built from appComponent.q.
      // That is the reverse of the kind 2 layout.
      this.adSignalsProvider = ml1.b(new fr0(sharedDependency, appComponent.e, collector, 2));
      this.tokenProvider = ml1.b(new fp0(appComponent.q, 13));
   }

   public SignalsComponent(s10 appComponent, zq0 request) {
      this.kind = 2;
      this.self = this;
      this.appComponent = appComponent;
      this.request = request;
      this.signalsFactory = ml1.b(new fp0(appComponent.q, 13));
      this.signalsProvider = new n20(2, request);
      sl1 gmsSignalsProvider = ml1.b(w80.n);
      this.nativeContainer1 = ml1.b(w80.m);
      this.nativeContainer = ml1.b(w80.o);
      this.bannerContainer = ml1.b(w80.p);
      int ignoredMapField = ql1.b;
      LinkedHashMap providers = pt0.I0(4);
      // The keys are the same as in the kind 1 constructor, but the stored fields differ. Here
      // GMS_SIGNALS is a local, and the other three stages land in nativeContainer1,
      // nativeContainer and bannerContainer.
      providers.put(uu0.GMS_SIGNALS, gmsSignalsProvider);
      providers.put(uu0.BUILD_URL, this.nativeContainer1);
      providers.put(uu0.HTTP, this.nativeContainer);
      providers.put(uu0.PRE_PROCESS, this.bannerContainer);
      sl1 pipeline = ml1.b(new nj((sl1) this.signalsProvider, appComponent.h, pt0.g, new ql1(providers), 15));
      int ignoredSetField = ul1.c;
      List<sl1> pipelines = new ArrayList<>(1);
      pipelines.add(pipeline);
      // In kind 2 this field holds the xu0 itself. tokenProvider below wraps it, so the cast to
      // sl1 requires xu0 to be an sl1.
      this.adSignalsProvider = new xu0(new ul1(Collections.emptyList(), pipelines));
      this.tokenProvider = ml1.b(new fr0(pt0.g, appComponent.e, (sl1) this.adSignalsProvider, 2));
   }

   public static SignalsComponent bind(View rootView) {
      // missingId is reassigned before each lookup. If a lookup returns null, the exception below
      // names that view, and only the first absent view in this order is reported.
      int missingId = R.id.NativeContainer;
      FrameLayout nativeContainer = (FrameLayout) u3_2.b(rootView, R.id.NativeContainer);
      if (nativeContainer != null) {
         missingId = R.id.NativeContainer1;
         FrameLayout nativeContainer1 = (FrameLayout) u3_2.b(rootView, R.id.NativeContainer1);
         if (nativeContainer1 != null) {
            missingId = R.id.NativeLoading;
            RelativeLayout nativeLoading = (RelativeLayout) u3_2.b(rootView, R.id.NativeLoading);
            if (nativeLoading != null) {
               missingId = R.id.NativeLoading1;
               RelativeLayout nativeLoading1 = (RelativeLayout) u3_2.b(rootView, R.id.NativeLoading1);
               if (nativeLoading1 != null) {
                  missingId = R.id.banner;
                  FrameLayout bannerContainer = (FrameLayout) u3_2.b(rootView, R.id.banner);
                  if (bannerContainer != null) {
                     missingId = R.id.bannerCollapse;
                     FrameLayout bannerCollapseContainer = (FrameLayout) u3_2.b(rootView, R.id.bannerCollapse);
                     if (bannerCollapseContainer != null) {
                        missingId = R.id.bannerCollapseLoading;
                        RelativeLayout bannerCollapseLoading = (RelativeLayout) u3_2.b(rootView, R.id.bannerCollapseLoading);
                        if (bannerCollapseLoading != null) {
                           missingId = R.id.bannerLoading;
                           RelativeLayout bannerLoading = (RelativeLayout) u3_2.b(rootView, R.id.bannerLoading);
                           if (bannerLoading != null) {
                              missingId = R.id.bannerLoadingView;
                              View bannerLoadingView = u3_2.b(rootView, R.id.bannerLoadingView);
                              if (bannerLoadingView != null) {
                                 androidx.work.b_2 bannerLoadingViewBinding = androidx.work.b_2.j(bannerLoadingView);
                                 missingId = R.id.bannerLoadingView1;
                                 View bannerLoadingView1 = u3_2.b(rootView, R.id.bannerLoadingView1);
                                 if (bannerLoadingView1 != null) {
                                    // Children of bannerLoadingView1 use their own id variable and
                                    // are searched under that view, so the message names the
                                    // nested id. The lookup order is ad_text, then progressBar2.
                                    int missingChildId = R.id.ad_text;
                                    TextView adText = (TextView) u3_2.b(bannerLoadingView1, R.id.ad_text);
                                    if (adText != null) {
                                       missingChildId = R.id.progressBar2;
                                       ProgressBar progressBar = (ProgressBar) u3_2.b(bannerLoadingView1, R.id.progressBar2);
                                       if (progressBar != null) {
                                          PrefHelper bannerLoadingView1Binding = new PrefHelper((ConstraintLayout) bannerLoadingView1, adText, progressBar, 19, 0);
                                          missingId = R.id.bannerLoadingView2;
                                          View bannerLoadingView2 = u3_2.b(rootView, R.id.bannerLoadingView2);
                                          if (bannerLoadingView2 != null) {
                                             androidx.work.b_2 bannerLoadingView2Binding = androidx.work.b_2.j(bannerLoadingView2);
                                             // rootView must be a RelativeLayout, or this cast
                                             // throws ClassCastException. The same object is
                                             // passed as both rootView and rootLayout.
                                             RelativeLayout rootLayout = (RelativeLayout) rootView;
                                             missingId = R.id.nativeLoadingView;
                                             View nativeLoadingView = u3_2.b(rootView, R.id.nativeLoadingView);
                                             if (nativeLoadingView != null) {
                                                // The nativeLoadingView children are checked only
                                                // for presence and are not kept. A layout without
                                                // ad_text or progressBar2 there still fails binding.
                                                int missingNativeChildId = R.id.ad_text;
                                                if (((TextView) u3_2.b(nativeLoadingView, R.id.ad_text)) != null) {
                                                   missingNativeChildId = R.id.progressBar2;
                                                   if (((ProgressBar) u3_2.b(nativeLoadingView, R.id.progressBar2)) != null) {
                                                      ConstraintLayout constraintLayout = (ConstraintLayout) nativeLoadingView;
                                                      androidx.work.b_2 tokenProviderBinding = new androidx.work.b_2();
                                                      return new SignalsComponent(rootLayout, nativeContainer, nativeContainer1, nativeLoading, nativeLoading1, bannerContainer, bannerCollapseContainer, bannerCollapseLoading, bannerLoading, bannerLoadingViewBinding, bannerLoadingView1Binding, bannerLoadingView2Binding, rootLayout, tokenProviderBinding);
                                                   }
                                                }
                                                // Reports the missing child of nativeLoadingView,
                                                // using that view's resources to resolve the name.
                                                throw new NullPointerException("Missing required view with ID: ".concat(nativeLoadingView.getResources().getResourceName(missingNativeChildId)));
                                             }
                                          }
                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                       }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(bannerLoadingView1.getResources().getResourceName(missingChildId)));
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
      String prefix = "Missing required view with ID: ";
      // Any direct child of rootView that is absent, up to bannerLoadingView1, ends here with the
      // last id assigned to missingId.
      throw new NullPointerException(prefix.concat(rootView.getResources().getResourceName(missingId)));
   }

   public final oq0 createSignals() {
      // Call this only on kinds 1 and 2. A kind 0 binding falls into the default branch, and its
      // appComponent is a RelativeLayout rather than an s10, so the cast throws
      // ClassCastException.
      switch (this.kind) {
         case 1: {
            s10 component = (s10) this.appComponent;
            Context context = component.b.b;
            pt0.b1(context);
            oi source = new oi(17);
            kx backgroundExecutor = lx.a;
            pt0.b1(backgroundExecutor);
            // The parameter passed to the source is field f of the zt held by the er0 request.
            String requestParameter = ((zt) ((er0) this.request).b).f;
            pt0.b1(requestParameter);
            zn0 signalSource = new zn0(source, backgroundExecutor, requestParameter, 6);
            ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) component.e.zzb();
            // Kind 1 keeps the fp0-backed provider in tokenProvider. Kind 2 keeps it in
            // signalsFactory, which is read at the end of the default branch. Moving either field
            // breaks the cast for its kind.
            cv0 token = (cv0) ((sl1) this.tokenProvider).zzb();
            jf0 tracker = (jf0) component.y.zzb();
            // Kind 1 uses exactly one source, so the unordered HashSet has no ordering effect
            // here.
            HashSet sources = new HashSet<>();
            sources.add(new xp0(signalSource, 0L, scheduledExecutor));
            oq0 signals = new oq0(context, backgroundExecutor, sources, token, tracker);
            return signals;
         }
         default: {
            s10 component = (s10) this.appComponent;
            Context context = component.b.b;
            pt0.b1(context);
            kx backgroundExecutor = lx.a;
            pt0.b1(backgroundExecutor);
            zq0 adRequest = (zq0) this.request;
            pt0.b1(adRequest.n());
            vp0 firstSignal = new vp0(0);
            wl1 executorProvider = component.e;
            ScheduledExecutorService firstExecutor = (ScheduledExecutorService) executorProvider.zzb();
            xp0 firstSource = new xp0(firstSignal, 0L, firstExecutor);
            oi delayedSignalSource = new oi(11);
            ScheduledExecutorService delayedSignalExecutor = (ScheduledExecutorService) executorProvider.zzb();
            b10 clientInfo = component.b;
            Context delayedContext = clientInfo.b;
            pt0.b1(delayedContext);
            zn0 delayedSignal = new zn0(delayedSignalSource, delayedSignalExecutor, delayedContext, 8);
            ScheduledExecutorService timedExecutor = (ScheduledExecutorService) executorProvider.zzb();
            pi timeoutFlag = wi.K3;
            // This is the only xp0 whose long argument comes from flag K3. The other xp0 wrappers
            // are given 0L. The flag value is unboxed, so it must be present as a Long.
            xp0 timedSource = new xp0(delayedSignal, ((Long) zzba.zzc().a(timeoutFlag)).longValue(), timedExecutor);
            yw requestTask = new yw();
            Context requestContext = clientInfo.b;
            pt0.b1(requestContext);
            ScheduledExecutorService requestExecutor = (ScheduledExecutorService) executorProvider.zzb();
            int zza = adRequest.zza();
            int requestType = adRequest.a;
            boolean requestFlag;
            // requestType 0 reads the xt form of adRequest.c, and every other value reads the mu
            // form. Each of the following switches splits the same way, so adding a type means
            // updating all five switches.
            switch (requestType) {
               case 0:
                  requestFlag = ((xt) adRequest.c).i;
                  break;
               default:
                  requestFlag = ((mu) adRequest.c).l;
                  break;
            }
            boolean isGbid;
            switch (requestType) {
               case 0:
                  isGbid = ((xt) adRequest.c).h;
                  break;
               default:
                  // For the mu form, is_gbid is read from its keyed store rather than from a
                  // field.
                  isGbid = ((mu) adRequest.c).a.getBoolean("is_gbid");
                  break;
            }
            xq0 requestSignal = new xq0(requestTask, requestContext, requestExecutor, backgroundExecutor, zza, requestFlag, isGbid);
            ScheduledExecutorService requestSourceExecutor = (ScheduledExecutorService) executorProvider.zzb();
            xp0 requestSource = new xp0(requestSignal, 0L, requestSourceExecutor);
            dp0 appSignal = new dp0(backgroundExecutor, 3);
            ScheduledExecutorService appExecutor = (ScheduledExecutorService) executorProvider.zzb();
            xp0 appSource = new xp0(appSignal, 0L, appExecutor);
            vp0 secondSignal = new vp0(1);
            Context packageContext = clientInfo.b;
            pt0.b1(packageContext);
            String requestName = adRequest.n();
            pt0.b1(requestName);
            zn0 packageSignal = new zn0(packageContext, requestName, backgroundExecutor);
            // All six slots are filled, from index 0 to 5, before the array is handed to e21.t. An
            // unfilled slot would pass null into the source list.
            nq0[] extraSignals = new nq0[6];
            v4_2 firstExtraSource = new v4_2(18);
            Context firstExtraContext = clientInfo.b;
            pt0.b1(firstExtraContext);
            extraSignals[0] = new zn0(firstExtraSource, backgroundExecutor, firstExtraContext, 5);
            oi listSource = new oi(0);
            List requestList;
            switch (requestType) {
               case 0:
                  requestList = ((xt) adRequest.c).g;
                  break;
               default:
                  requestList = ((mu) adRequest.c).e;
                  break;
            }
            pt0.b1(requestList);
            extraSignals[1] = new zn0(listSource, backgroundExecutor, requestList, 7);
            yw packageTask = new yw();
            String msValue;
            switch (requestType) {
               case 0:
                  msValue = ((xt) adRequest.c).d;
                  break;
               default:
                  msValue = ((mu) adRequest.c).a.getString("ms");
                  // A missing "ms" entry becomes an empty string, so msValue is never null past
                  // this point.
                  if (msValue == null) {
                     msValue = "";
                  }
                  break;
            }
            pt0.b1(msValue);
            PackageInfo packageInfo;
            switch (requestType) {
               case 0:
                  packageInfo = ((xt) adRequest.c).c;
                  break;
               default:
                  packageInfo = ((mu) adRequest.c).f;
                  break;
            }
            adRequest.zza();
            extraSignals[2] = new do0(packageTask, backgroundExecutor, msValue, packageInfo);
            yw fetchTask = new yw();
            adRequest.zza();
            Context fetchContext = clientInfo.b;
            pt0.b1(fetchContext);
            wl1 exProvider = component.N;
            ex fetchDependency = (ex) exProvider.zzb();
            ScheduledExecutorService fetchExecutor = (ScheduledExecutorService) executorProvider.zzb();
            String fetchName = adRequest.n();
            pt0.b1(fetchName);
            extraSignals[3] = new fq0(fetchTask, fetchContext, fetchDependency, fetchExecutor, backgroundExecutor, fetchName);
            // Slot 4 is a shared instance taken from the app component rather than built per call.
            extraSignals[4] = (nq0) component.p0.zzb();
            String lastName = adRequest.n();
            pt0.b1(lastName);
            v4_2 lastSource = new v4_2(17);
            ex lastDependency = (ex) exProvider.zzb();
            ScheduledExecutorService lastExecutor = (ScheduledExecutorService) executorProvider.zzb();
            extraSignals[5] = new un0(lastName, lastSource, lastDependency, lastExecutor, backgroundExecutor);
            // The six fixed sources come first, followed by extraSignals in index order.
            e21 allSources = e21.t(firstSource, timedSource, requestSource, appSource, secondSignal, packageSignal, extraSignals);
            // For kind 2 the token comes from signalsFactory, not tokenProvider, because that is
            // where the kind 2 constructor stored the fp0 provider.
            cv0 token = (cv0) ((sl1) this.signalsFactory).zzb();
            jf0 tracker = (jf0) component.y.zzb();
            oq0 signals = new oq0(context, backgroundExecutor, allSources, token, tracker);
            return signals;
         }
      }
   }
}
