/*
 * Inflates one erase-menu row and picks out its icon and name views by id.
 */
package helper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

/** View binding of one erase-menu row (item_erase_menu): the tool's icon and name. */
public final class ItemEraseMenuBinding {
    public final RelativeLayout root;
    public final ImageView menuItemIcon;
    public final TextView menuItemName;

    /**
     * Private: instances come only from inflate.
     */
    private ItemEraseMenuBinding(RelativeLayout root, ImageView menuItemIcon, TextView menuItemName) {
        this.root = root;
        this.menuItemIcon = menuItemIcon;
        this.menuItemName = menuItemName;
    }

    public static ItemEraseMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether the row is added to parent at once.
        View view = inflater.inflate(R.layout.item_erase_menu, parent, attachToParent);
        // The views are looked up with findViewById and not checked, so a missing id leaves that
        // field null.
        return new ItemEraseMenuBinding((RelativeLayout) view,
                view.findViewById(R.id.menuItemIcon), view.findViewById(R.id.menuItemName));
    }
}
