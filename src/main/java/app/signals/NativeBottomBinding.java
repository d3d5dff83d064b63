/*
 * Holds the views of the native_bottom ad area: two native containers with their loading overlays,
 * a banner container and a collapsible banner container with theirs, and the nested
 * loading-indicator bindings. bind walks the layout in a fixed order. It checks each required view
 * and, for the loading includes, their ad_text and progressBar2 children, and it stops with a
 * NullPointerException naming the first absent id. Only when every check passes does it call the
 * constructor, which copies the views into fields. Several fields are typed Object, so readers
 * must cast them back.
 */
package app.signals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;

/**
 * The binding for the native/banner ad container layout (native_bottom).
 */
public final class NativeBottomBinding
{
   // 0: layout binding
   public final int kind;
   /**
    * Declared as RelativeLayout, like nativeLoading and bannerLoading; the other view fields are
    * typed Object and need a cast, as NativeBottomViews does.
    */
   public final RelativeLayout nativeLoading1;

   /**
    * Holds the FrameLayout found at NativeContainer1.
    */
   public final Object nativeContainer1;
   /**
    * Holds the RelativeLayout found at bannerCollapseLoading, stored untyped.
    */
   public final Object bannerCollapseLoading;
   /**
    * Holds the FrameLayout found at NativeContainer; NativeBottomViews casts it back under that
    * id's name.
    */
   public final Object nativeContainer;
   public final RelativeLayout nativeLoading;

   /**
    * The bound root, a RelativeLayout; bind passes the same object again as rootLayout.
    */
   public final Object rootView;

   /**
    * Holds the AdLoadingBinding built inline for bannerLoadingView1, not the view itself, so
    * casting it to a View throws ClassCastException.
    */
   public final Object bannerLoadingView1;
   /**
    * FrameLayout at R.id.banner, read as banner through NativeBottomViews.
    */
   public final Object bannerContainer;
   public final RelativeLayout bannerLoading;
   /**
    * Holds the AdLoadingBinding of nativeLoadingView, whose root is a ConstraintLayout.
    */
   public final Object nativeLoadingView;
   /**
    * Not final.
    */
   public Object bannerCollapseContainer;

   /**
    * No constructor assigns these three fields, so they start null.
    */
   public Object pendingCallback;
   public Object pendingRequest;
   public Object pendingSignals;

   /**
    * Assigns fields only, with no checks; bind is the path that guarantees every argument is
    * non-null.
    */
   public NativeBottomBinding(RelativeLayout rootView, FrameLayout nativeContainer, FrameLayout nativeContainer1, RelativeLayout nativeLoading, RelativeLayout nativeLoading1, FrameLayout bannerContainer, FrameLayout bannerCollapseContainer, RelativeLayout bannerCollapseLoading, RelativeLayout bannerLoading, AdLoadingBinding bannerLoadingViewBinding, AdLoadingBinding bannerLoadingView1Binding, AdLoadingBinding bannerLoadingView2Binding, RelativeLayout rootLayout, AdLoadingBinding nativeLoadingViewBinding) {
      // Each container shares its number with its loading view.
      this.kind = 0;
      this.rootView = rootView;
      this.nativeContainer1 = nativeContainer1;
      this.nativeContainer = nativeContainer;
      this.nativeLoading = nativeLoading;
      this.nativeLoading1 = nativeLoading1;
      this.bannerContainer = bannerContainer;
      // This goes into the one view field that can be replaced after construction.
      this.bannerCollapseContainer = bannerCollapseContainer;
      this.bannerCollapseLoading = bannerCollapseLoading;
      this.bannerLoading = bannerLoading;
      this.bannerLoadingView1 = bannerLoadingView1Binding;
      this.nativeLoadingView = nativeLoadingViewBinding;
   }

   /**
    * Either returns a fully populated binding or throws: NullPointerException for the first absent
    * view, ClassCastException for a found view of the wrong type. It never returns null.
    */
   public static NativeBottomBinding bind(View rootView) {
      // missingId is reassigned before each lookup. If a lookup returns null, the exception below
      // names that view, and only the first absent view in this order is reported.
      int missingId = R.id.NativeContainer;
      // The cast runs before the null check. A view of the wrong type fails here with
      // ClassCastException, while null passes the cast and reaches the check.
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
                  // The banner side follows, in the order banner, bannerCollapse,
                  // bannerCollapseLoading, bannerLoading.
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
                                 // Validated by AdLoadingBinding.bind, which throws its own
                                 // message naming ad_text or progressBar2, resolved through this
                                 // view's resources; missingId plays no part in that failure.
                                 AdLoadingBinding bannerLoadingViewBinding = AdLoadingBinding.bind(bannerLoadingView);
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
                                          // A missing child is reported before this point; the
                                          // cast still needs bannerLoadingView1 to be a
                                          // ConstraintLayout.
                                          AdLoadingBinding bannerLoadingView1Binding = new AdLoadingBinding((ConstraintLayout) bannerLoadingView1, adText, progressBar);
                                          missingId = R.id.bannerLoadingView2;
                                          // Back to direct children of rootView, so missingId
                                          // resumes tracking the failure.
                                          View bannerLoadingView2 = u3_2.b(rootView, R.id.bannerLoadingView2);
                                          if (bannerLoadingView2 != null) {
                                             // A failure inside this bind surfaces with
                                             // AdLoadingBinding's message, not through missingId.
                                             AdLoadingBinding bannerLoadingView2Binding = AdLoadingBinding.bind(bannerLoadingView2);
                                             // rootView must be a RelativeLayout, or this cast
                                             // throws ClassCastException. The same object is
                                             // passed as both rootView and rootLayout.
                                             RelativeLayout rootLayout = (RelativeLayout) rootView;
                                             missingId = R.id.nativeLoadingView;
                                             View nativeLoadingView = u3_2.b(rootView, R.id.nativeLoadingView);
                                             if (nativeLoadingView != null) {
                                                // The nativeLoadingView children are checked here
                                                // and bound into nativeLoadingView. A layout without
                                                // ad_text or progressBar2 there still fails binding.
                                                int missingNativeChildId = R.id.ad_text;
                                                // The inline check runs before
                                                // AdLoadingBinding.bind, so a missing child is
                                                // reported by the throw below, and the later bind
                                                // only repeats checks that have already passed.
                                                if (((TextView) u3_2.b(nativeLoadingView, R.id.ad_text)) != null) {
                                                   missingNativeChildId = R.id.progressBar2;
                                                   if (((ProgressBar) u3_2.b(nativeLoadingView, R.id.progressBar2)) != null) {
                                                      // Reached only after both children were found; a
                                                      // root that is not a ConstraintLayout throws
                                                      // ClassCastException here.
                                                      ConstraintLayout constraintLayout = (ConstraintLayout) nativeLoadingView;
                                                      AdLoadingBinding nativeLoadingViewBinding = AdLoadingBinding.bind(constraintLayout);
                                                      // Arguments are positional and several share a type,
                                                      // so swapping two FrameLayouts or two
                                                      // AdLoadingBindings here would still compile but
                                                      // store the views in the wrong fields.
                                                      return new NativeBottomBinding(rootLayout, nativeContainer, nativeContainer1, nativeLoading, nativeLoading1, bannerContainer, bannerCollapseContainer, bannerCollapseLoading, bannerLoading, bannerLoadingViewBinding, bannerLoadingView1Binding, bannerLoadingView2Binding, rootLayout, nativeLoadingViewBinding);
                                                   }
                                                }
                                                // Reports the missing child of nativeLoadingView,
                                                // using that view's resources to resolve the name.
                                                throw new NullPointerException("Missing required view with ID: ".concat(nativeLoadingView.getResources().getResourceName(missingNativeChildId)));
                                             }
                                          }
                                          // Reached when bannerLoadingView2 or nativeLoadingView
                                          // is absent. Example: nativeLoadingView is missing, so
                                          // missingId was set at its lookup, the if fails, and
                                          // control drops out of both enclosing blocks to this
                                          // throw.
                                          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
                                       }
                                    }
                                    // Reached only when a child of bannerLoadingView1 is absent.
                                    // Example: ad_text is present and progressBar2 is not, so
                                    // missingChildId holds progressBar2 and control leaves both
                                    // ifs to land here.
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
      // Example: NativeContainer1 is absent. missingId was set to it at the second step, nothing
      // later ran, and the message ends in id/NativeContainer1.
      String prefix = "Missing required view with ID: ";
      // Any direct child of rootView that is absent, up to bannerLoadingView1, ends here with the
      // last id assigned to missingId.
      throw new NullPointerException(prefix.concat(rootView.getResources().getResourceName(missingId)));
   }
}
