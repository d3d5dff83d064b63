package app.signals

import android.widget.FrameLayout
import android.widget.RelativeLayout

// The native_bottom include's views by their ids, as the screens read them from its binding.
val SignalsComponent.NativeContainer: FrameLayout get() = nativeContainer as FrameLayout
val SignalsComponent.NativeLoading: RelativeLayout get() = appComponent as RelativeLayout
val SignalsComponent.banner: FrameLayout get() = bannerContainer as FrameLayout
val SignalsComponent.bannerLoading: RelativeLayout get() = signalsProvider as RelativeLayout
