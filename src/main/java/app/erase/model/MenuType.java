/*
 * Ordinals are relied on elsewhere, so reordering or inserting constants changes behaviour.
 */
package app.erase.model;

/**
 * The erase screen's tools. EraseMenuUpdater branches on the ordinal: 0/1 eraser and repair,
 * 2 auto, 3 ai, 4 magic, 5 moving.
 */
public enum MenuType {
    ERASER,
    REPAIR,
    AUTO,
    AI,
    MAGIC,
    MOVING
}
