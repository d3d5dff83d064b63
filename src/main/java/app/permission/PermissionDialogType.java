/*
 * Only two values exist, so the dialog handles exactly the gallery or the camera case.
 */
package app.permission;

/** Which permission the explanation dialog asks for; its Allow button requests that one. */
public enum PermissionDialogType {
    Gallery,
    Camera
}
