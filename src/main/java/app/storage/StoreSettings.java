/*
 * Holds three mutable int settings, which both constructors leave at zero.
 */
package app.storage;

public final class StoreSettings {
    public int count;
    public int offset;
    public int limit;

    public StoreSettings() {
        count = 0;
        offset = 0;
        limit = 0;
    }

    public StoreSettings(int i) {
    }
}
