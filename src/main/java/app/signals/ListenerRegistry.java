package app.signals;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.w90;
import com.google.android.gms.internal.ads.z90;
import com.google.android.gms.internal.ads.zzepc;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Holds either sets of listeners paired with executors, or the views of a layout.*/
public final class ListenerRegistry {

    /**
     * Fields are typed Object because the no-argument constructor fills them with HashSets and the
     * other constructor with views. Each instance holds only one kind.
     */
    public final Object pendingListeners;

    public final Object secondaryListeners;

    public final Object containerListeners;

    /**
     * Only the view constructor sets listenerOwner. After the no-argument constructor it stays
     * null.
     */
    public Object listenerOwner;

    public final Object buttonListeners;

    public final Object actionListeners;

    public final Object primaryListeners;

    public final Object textListeners;

    public final Object tertiaryListeners;

    public final Object componentListeners;

    public final Object progressListeners;

    public final Object listListeners;

    public final Object layoutListeners;

    public final Object quaternaryListeners;


    public final Object contentListeners;

    /**
     * Every final field gets its own empty set. listenerOwner is the one field not initialised
     * here.
     */
    public ListenerRegistry() {
        this.pendingListeners = new HashSet();
        this.secondaryListeners = new HashSet();
        this.layoutListeners = new HashSet();
        this.quaternaryListeners = new HashSet();
        this.containerListeners = new HashSet();
        this.contentListeners = new HashSet();
        this.buttonListeners = new HashSet();
        this.actionListeners = new HashSet();
        this.primaryListeners = new HashSet();
        this.textListeners = new HashSet();
        this.tertiaryListeners = new HashSet();
        this.componentListeners = new HashSet();
        this.progressListeners = new HashSet();
        this.listListeners = new HashSet();
    }
    /**
     * Instances built here hold views. The add methods cast fields to Set, so they throw
     * ClassCastException on these instances.
     */
    public ListenerRegistry(RelativeLayout pendingListeners, RelativeLayout secondaryListeners,
                            ConstraintLayout containerListeners,
                            AppCompatButton buttonListeners, AppCompatButton actionListeners,
                            TextView primaryListeners, ImageView tertiaryListeners,
                            RelativeLayout layoutListeners,
                            RelativeLayout quaternaryListeners, ConstraintLayout contentListeners,
                            SignalsComponent componentListeners, ProgressBar progressListeners,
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
        this.listenerOwner  = listenerOwner;
        this.textListeners = textListeners;
    }



    /**
     * Pairs the listener with the executor in a w90 and stores the pair in the primary set.
     */
    public final void addPrimaryListener(a70 listener, Executor executor) {
        w90 w90 = new w90(listener, executor);
        ((Set)this.primaryListeners).add(w90);

    }



    /**
     * Takes the same listener type as addTertiaryListener; the two differ only in which set
     * receives the pair.
     */
    public final void addSecondaryListener(zzepc zzepc, Executor executor) {
        w90 w90 = new w90(zzepc, executor);
        ((Set)this.secondaryListeners).add(w90);
    }

    public final void addTertiaryListener(zzepc zzepc, Executor executor) {
        w90 w90 = new w90(zzepc, executor);
        ((Set)this.tertiaryListeners).add(w90);
    }

    public final void addQuaternaryListener(z90 z90, Executor executor) {
        w90 w90 = new w90(z90, executor);
        ((Set)this.quaternaryListeners).add(w90);
    }

}
