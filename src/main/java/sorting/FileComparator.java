/*
 * Sorts descending by File.lastModified: a file stamped 2000 comes before one stamped 1000.
 * Missing files read 0, so they go last.
 */
package sorting;

import java.io.File;
import java.util.Comparator;

/** Orders saved files for the recent strip: the most recently modified first. */
public final class FileComparator implements Comparator<File> {
    public FileComparator(int kind) {
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
