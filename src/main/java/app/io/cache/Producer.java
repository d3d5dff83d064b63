/*
 * Factory with a single no-argument method that creates an object.
 */
package app.io.cache;

public interface Producer {
    Object create();
}
