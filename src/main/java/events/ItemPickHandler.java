package events;

import com.google.android.gms.internal.mlkit_common.t0_2;

import app.gallery.picker.GalleryBottomSheet;
import app.gallery.picker.GalleryItem;
import app.gallery.picker.SourceSelectionCoroutine;
import functions.OneArgFunction;
import kotlin.Unit;
import t8.z_2;

/**
 * The picker's row tap: remembers the tapped item on the sheet, then routes it by its type in the
 * sheet's lifecycle scope.
 */
public final class ItemPickHandler implements OneArgFunction {
    public final int kind;
    public final GalleryBottomSheet sheet;

    public ItemPickHandler(int kind, GalleryBottomSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object value) {
        GalleryItem item = (GalleryItem) value;
        sheet.selectedItem = item;
        t0_2.e(z_2.i(sheet), null, new SourceSelectionCoroutine(item, sheet, null), 3);
        return Unit.INSTANCE;
    }
}
