/*
 * Plain row holder: flag, text and textCode are fixed at construction, while selected starts false
 * and is the only field that can change later.
 */
package app.ui.items;

/** One row of the language list: flag drawable, label, language code and whether it is chosen. */
public final class LanguageModel {
    public final int flag;
    public final String text;
    public final String textCode;
    public boolean selected;

    public LanguageModel(int flag, String text, String textCode) {
        this.flag = flag;
        this.text = text;
        this.textCode = textCode;
    }
}
