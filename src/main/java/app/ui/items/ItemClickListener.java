/*
 * Routes a row click to the adapter's single shared listener. It casts that listener to the
 * interface matching kind and passes the stored position. Because the adapter holds one listener
 * object, its type must fit the kind the rows were built with, or the cast throws
 * ClassCastException.
 */
package app.ui.items;

import android.view.View;

/**
 * Click on one ItemAdapter row: kind 0 is a language row, 1 a filter row, 2 a colour row. The
 * position is the one the row was bound at.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final int position;
    public final int kind;

    public ItemClickListener(ItemAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 takes the colour path.
        switch (this.kind) {
            case 0:
                ((LanguageSelectListener) this.adapter.listener).onLanguageSelected(this.position);
                return;
            case 1:
                ((y2.FilterListener) this.adapter.listener).onFilterSelected(this.position);
                return;
            default:
                ((i3.ColorClickListener) this.adapter.listener).onColorSelected(this.position);
        }
    }
}
