package app.fragment.errors;

import c8.n_2;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Registry with a shared instance; the constructor stays public, so other instances can still be
 * created.
 */
public final class FragmentRegistry {

    public static final FragmentRegistry instance = new FragmentRegistry();

    public final Set tags;
    public final LinkedHashMap cache;

    public FragmentRegistry() {
        n_2 tags = n_2.a;
        this.tags = tags;

        // Insertion-ordered map, so iterating it follows the order entries were added.
        this.cache = new LinkedHashMap();
    }
}
