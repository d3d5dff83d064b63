/*
 * Rows are reported by adapter position, so the receiver looks up the model itself.
 */
package app.ui.items;

/** Told which language row was tapped. */
public interface LanguageSelectListener {
    void onLanguageSelected(int position);
}
