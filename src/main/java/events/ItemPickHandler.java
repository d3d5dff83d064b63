/*
 * Implements Kotlin's Function1 so that Java code can be passed where a one-argument lambda is
 * expected.
 */
package events;

import app.gallery.picker.GalleryBottomSheet;
import app.gallery.picker.GalleryItem;
import app.gallery.picker.SourceSelectionCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The picker's row tap: remembers the tapped item on the sheet, then routes it by its type in the
 * sheet's lifecycle scope.
 */
public final class ItemPickHandler implements Function1<Object, Object> {
    public final int kind;
    public final GalleryBottomSheet sheet;

    public ItemPickHandler(int kind, GalleryBottomSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object value) {
        // The argument is cast, so anything other than a GalleryItem throws ClassCastException.
        GalleryItem item = (GalleryItem) value;
        // Stored before the launch, so the coroutine already finds the item on the sheet.
        sheet.selectedItem = item;
        // The sheet's lifecycle scope cancels the job if the sheet is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(sheet), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SourceSelectionCoroutine(item, sheet, null));
        // Function1 must return a value; Unit stands for none.
        return Unit.INSTANCE;
    }
}
