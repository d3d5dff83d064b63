/*
 * Read-only extensions cast the untyped binding fields back to their view types; a field holding
 * another type throws ClassCastException on read.
 */
package app.signals

import android.widget.FrameLayout
import android.widget.RelativeLayout

// The native_bottom include's views by their ids, as the screens read them from its binding.
val NativeBottomBinding.NativeContainer: FrameLayout get() = nativeContainer as FrameLayout
val NativeBottomBinding.NativeLoading: RelativeLayout get() = nativeLoading
val NativeBottomBinding.banner: FrameLayout get() = bannerContainer as FrameLayout
