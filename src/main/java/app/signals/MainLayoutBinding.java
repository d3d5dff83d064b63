/*
 * Holds the views of a screen layout in public fields, filled by one of two constructors that take
 * different view classes for the same slots. The first accepts a TextView, BottomNavigationView,
 * RelativeLayout and ViewPager2 for contentList, navigationBar, actionControl and pager. The
 * second accepts a RecyclerView, ConstraintLayout, AppCompatButton and ToolbarBinding. Those slots
 * are typed Object so that either set fits, and no field on the instance records which constructor
 * ran. Both constructors accept rootView without storing it.
 */
package app.signals;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import toolbar.ToolbarBinding;

/**
 * Holds the views of a screen layout; each constructor fills it from one layout variant.*/
public final class MainLayoutBinding {

    /** These four hold the same view class in both constructors. */
    public final RelativeLayout primaryPanel;

    public final ImageView logoImage;

    public final RelativeLayout secondaryPanel;

    public final RelativeLayout tertiaryPanel;

    /**
     * Holds a TextView from the first constructor and a RecyclerView from the second.
     */
    public final Object contentList;

    /**
     * Holds a BottomNavigationView from the first constructor and a ConstraintLayout from the
     * second.
     */
    public final Object navigationBar;

    /**
     * Holds a RelativeLayout from the first constructor and an AppCompatButton from the second.
     */
    public final Object actionControl;

    /**
     * Neither constructor assigns it, so it stays null until set from outside.
     */
    public Object tag;

    public final NativeBottomBinding stateHolder;

    public final Object pager;

    /**
     * Parameters come in a different order from the second constructor, so each assignment matches
     * by name. For example, logoImage is the third parameter here and the ninth there.
     */
    public MainLayoutBinding(RelativeLayout rootView, RelativeLayout primaryPanel,
                              ImageView logoImage, RelativeLayout secondaryPanel, TextView contentList,
                              BottomNavigationView navigationBar, RelativeLayout tertiaryPanel, RelativeLayout actionControl,
                              NativeBottomBinding stateHolder, ViewPager2 pager) {
        this.primaryPanel = primaryPanel;
        this.logoImage = logoImage;
        this.secondaryPanel = secondaryPanel;
        this.contentList = contentList;
        this.navigationBar = navigationBar;
        this.tertiaryPanel = tertiaryPanel;
        this.actionControl = actionControl;
        this.stateHolder = stateHolder;
        this.pager = pager;
    }
    /**
     * Here pager holds a ToolbarBinding rather than a ViewPager2, so callers must cast each
     * field according to which constructor built the instance.
     */
    public MainLayoutBinding(RelativeLayout rootView,
                              RelativeLayout primaryPanel, AppCompatButton actionControl,
                              RelativeLayout secondaryPanel, RelativeLayout tertiaryPanel,
                              RecyclerView contentList, ConstraintLayout navigationBar,
                              NativeBottomBinding stateHolder, ImageView logoImage, ToolbarBinding pager
    ) {
        this.primaryPanel = primaryPanel;
        this.actionControl = actionControl;
        this.secondaryPanel = secondaryPanel;
        this.tertiaryPanel = tertiaryPanel;
        this.contentList = contentList;
        this.navigationBar = navigationBar;
        this.stateHolder = stateHolder;
        this.logoImage = logoImage;
        this.pager = pager;
    }

}
