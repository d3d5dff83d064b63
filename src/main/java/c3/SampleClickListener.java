/*
 * One listener per view and tap kind: onClick routes the tap to the adapter's listener, and the
 * position is used only for the options sheet.
 */
package c3;

import android.view.View;

import app.ui.items.ItemAdapter;
import files.FileActionListener;
import files.FileItem;

/** Taps on a recent-strip card: kind 0 is its options button, any other kind the card itself. */
public final class SampleClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final FileItem item;
    public final int kind;

    public SampleClickListener(ItemAdapter adapter, int position, FileItem item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must implement FileActionListener, or this cast throws
        // ClassCastException.
        FileActionListener listener = (FileActionListener) this.adapter.listener;
        if (this.kind == 0) {
            listener.showFileBottomSheet(this.position, this.item);
        } else {
            listener.onFileSelected(this.item);
        }
    }
}
