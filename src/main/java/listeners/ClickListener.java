/*
 * One click listener type told apart by kind; the onClick shown ignores kind and always treats
 * target as the splash.
 */
package listeners;

import android.view.View;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.ActivitySplash;

/** kind 2: the splash's try-again button, which runs the start again. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Held as Object and cast only on click, so a wrong target throws ClassCastException when
     * tapped.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Start the splash afresh: the connection is checked again in onCreate.
        ((ActivitySplash) target).recreate();
    }
}
