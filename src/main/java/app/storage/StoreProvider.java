/*
 * Opens a named store for a context and returns its settings.
 */
package app.storage;

import android.content.Context;

public interface StoreProvider {
    StoreSettings open(Context context, String file, StoreSource source);
}
