package app.storage;

/**
 * Where a StoreProvider opens its file from.
 */
public interface StoreSource {
}
