package c8;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * The empty set (Kotlin's EmptySet under its minified name); a is its only instance.
 */
public final class n_2 extends AbstractSet {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
