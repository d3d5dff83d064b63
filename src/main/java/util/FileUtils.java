package util;

import android.net.Uri;

import java.io.File;

/** The file behind a picture's uri, for reading its EXIF data. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The uri's path as a file (it exists for file uris; for content uris it usually does not). */
    public static File getFile(Uri uri) {
        String path = uri.getPath();
        return path == null ? null : new File(path);
    }
}
