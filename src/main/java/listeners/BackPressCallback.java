/*
 * Enabled by the constructor flag; while enabled, the empty handler swallows back, and when
 * disabled back goes on to the default handling.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

/** The splash's back handler: back is ignored while the start runs. */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Consumed: the splash leaves only through its own navigation.
    }
}
