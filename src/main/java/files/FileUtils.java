/*
 * Static only; for "photo.tar.gz" getExtension gives "gz", the text after the last dot.
 */
package files;

import java.io.File;

import kotlin.io.FilesKt;

/** File name helpers, handing on to kotlin.io. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The extension without the dot, "" when the name has none. */
    public static String getExtension(File file) {
        return FilesKt.getExtension(file);
    }
}
