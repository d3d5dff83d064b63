/*
 * One callback with the tapped row's adapter position.
 */
package i3;

/** Told which row of the colour strip was tapped (ItemAdapter colour rows; row 0 is "no background"). */
public interface ColorClickListener {
    void onColorSelected(int position);
}
