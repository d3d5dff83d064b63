/*
 * Instances differ only by their fixed kind; c is null until some caller assigns the shared
 * instance.
 */
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

/**
 * One class for several uses, told apart by kind; c holds the shared default
 * instance, created by its first user.
 */
public final class v3_2 {
    public static v3_2 c;

    public final int kind;

    public v3_2(int kind) {
        this.kind = kind;
    }
}
