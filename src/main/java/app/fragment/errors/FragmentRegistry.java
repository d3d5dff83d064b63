/*
 * Holds one shared instance with an empty immutable tag set from Kotlin's SetsKt and an empty
 * insertion-ordered map.
 */
package app.fragment.errors;

import kotlin.collections.SetsKt;

import java.util.LinkedHashMap;
import java.util.Set;

public final class FragmentRegistry {

    public static final FragmentRegistry instance = new FragmentRegistry();

    public final Set tags;
    public final LinkedHashMap cache;

    public FragmentRegistry() {
        Set tags = SetsKt.emptySet();
        this.tags = tags;

        this.cache = new LinkedHashMap();
    }
}
