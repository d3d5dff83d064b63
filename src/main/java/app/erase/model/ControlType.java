/*
 * Lets shared slider handling tell a size change from an offset change.
 */
package app.erase.model;

/** The two sliders of the erase screen. */
public enum ControlType {
    SIZE,
    OFFSET
}
