package toolbar;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the dashboard's toolbar include (db_appName, db_toolbar_menu, db_toolbar_prem). */
public final class ToolbarBinding {
    public final RelativeLayout rootView;
    public final TextView dbAppName;
    public final ImageView dbToolbarMenu;
    public final ImageView dbToolbarPrem;

    public ToolbarBinding(RelativeLayout rootView, TextView dbAppName, ImageView dbToolbarMenu, ImageView dbToolbarPrem) {
        this.rootView = rootView;
        this.dbAppName = dbAppName;
        this.dbToolbarMenu = dbToolbarMenu;
        this.dbToolbarPrem = dbToolbarPrem;
    }
}
