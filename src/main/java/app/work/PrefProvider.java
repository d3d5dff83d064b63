package app.work;

/**
 * Supplies the preferences a WorkRequestFactory helper works with.
 */
public interface PrefProvider {
}
