/*
 * Holds two shared static instances, both created with argument 5 at class load.
 */
package app.config;

import c4.Pool;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.v3_2;

public abstract class Defaults {
    public static final Pool pool = new Pool(5);
    public static final v3_2 queue = new v3_2(5);

}
