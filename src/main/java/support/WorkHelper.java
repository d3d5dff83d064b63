/*
 * Holds one version number, fixed at construction.
 */
package support;

/**
 * Work settings of the given version.
 */
public final class WorkHelper {
    public final int version;

    public WorkHelper(int version) {
        this.version = version;
    }
}
