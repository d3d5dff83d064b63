/*
 * Collects fifteen views of one layout behind fields declared as Object. The constructor copies
 * each parameter into the field with the same name, so the parameter types are the only record of
 * what each field holds. A reader must cast a field back to that type before using it as a view.
 * Apart from the constructor, nothing in the class reads or writes the fields.
 */
package app.signals;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a layout.*/
public final class ListenerRegistry {

    /**
     * Fields are typed Object; the constructor fills them with views.
     */
    public final Object pendingListeners;

    /**
     * Holds a RelativeLayout, like pendingListeners, layoutListeners and quaternaryListeners.
     */
    public final Object secondaryListeners;

    /**
     * Holds a ConstraintLayout, like contentListeners.
     */
    public final Object containerListeners;

    /**
     * Not final.
     */
    public Object listenerOwner;

    /**
     * This and actionListeners hold AppCompatButton instances.
     */
    public final Object buttonListeners;

    public final Object actionListeners;

    /**
     * Holds a TextView, like textListeners.
     */
    public final Object primaryListeners;

    public final Object textListeners;

    public final Object tertiaryListeners;

    /**
     * Holds the NativeBottomBinding parameter, so it must be cast to that type rather than to a
     * widget class.
     */
    public final Object componentListeners;

    /**
     * Holds a ProgressBar; listListeners holds a RecyclerView and tertiaryListeners an ImageView.
     */
    public final Object progressListeners;

    public final Object listListeners;

    public final Object layoutListeners;

    public final Object quaternaryListeners;


    public final Object contentListeners;

    /**
     * Instances built here hold views.
     */
    public ListenerRegistry(RelativeLayout pendingListeners, RelativeLayout secondaryListeners,
                            ConstraintLayout containerListeners,
                            AppCompatButton buttonListeners, AppCompatButton actionListeners,
                            TextView primaryListeners, ImageView tertiaryListeners,
                            RelativeLayout layoutListeners,
                            RelativeLayout quaternaryListeners, ConstraintLayout contentListeners,
                            NativeBottomBinding componentListeners, ProgressBar progressListeners,
                            RecyclerView listListeners, LinearLayout listenerOwner, TextView textListeners) {
        this.pendingListeners = pendingListeners;
        this.secondaryListeners = secondaryListeners;
        this.containerListeners = containerListeners;
        this.buttonListeners = buttonListeners;
        this.actionListeners = actionListeners;
        this.primaryListeners = primaryListeners;
        this.tertiaryListeners = tertiaryListeners;
        this.layoutListeners = layoutListeners;
        this.quaternaryListeners = quaternaryListeners;
        this.contentListeners = contentListeners;
        this.componentListeners = componentListeners;
        this.progressListeners = progressListeners;
        this.listListeners = listListeners;
        // This is the only field that can be reassigned later, so it may stop matching the
        // LinearLayout passed here.
        this.listenerOwner  = listenerOwner;
        this.textListeners = textListeners;
    }

}
