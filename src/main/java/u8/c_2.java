/*
 * Nothing else is stored, and the handler is fixed once the constructor returns.
 */
package u8;

import android.os.Handler;

/** kotlinx.coroutines.android's handler dispatcher: c = the handler it posts to. */
public final class c_2 {
    public final Handler c;

    public c_2(Handler handler) {
        this.c = handler;
    }
}
