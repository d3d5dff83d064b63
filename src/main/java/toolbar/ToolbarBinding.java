/*
 * Stores the menu and premium icons as final fields; the root layout and app-name view passed in
 * are not kept.
 */
package toolbar;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the dashboard's toolbar include that are used: the menu and premium icons. */
public final class ToolbarBinding {
    public final ImageView dbToolbarMenu;
    public final ImageView dbToolbarPrem;

    public ToolbarBinding(RelativeLayout rootView, TextView dbAppName, ImageView dbToolbarMenu, ImageView dbToolbarPrem) {
        this.dbToolbarMenu = dbToolbarMenu;
        this.dbToolbarPrem = dbToolbarPrem;
    }
}
