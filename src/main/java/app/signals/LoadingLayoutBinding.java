package app.signals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Binding for a layout with a progress bar; only the shared component is kept.*/
public final class LoadingLayoutBinding {


    public final Object stateHolder;

    /**
     * The constructor never assigns this, so it stays null until set. Every constructor argument
     * except stateHolder is dropped.
     */
    public View progressView;

    public LoadingLayoutBinding(RelativeLayout rootView, ImageView imageView,
                                 RelativeLayout relativeLayout, RelativeLayout primaryPanel,
                                 NativeBottomBinding stateHolder, ProgressBar progressBar,
                                 RelativeLayout secondaryPanel) {
        this.stateHolder = stateHolder;
    }

}
