/*
 * Tests e_2.a, which copies a collection into an Object array, and e_2.b, which copies into a
 * given typed array. The helper sized builds collections whose size() disagrees with what their
 * iterator yields. The results show that the copy follows the iterator, not size().
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class CollectionToArrayTest {
    /** A collection whose size() differs from what its iterator yields, as under concurrent change. */
    private static AbstractCollection<Object> sized(int size, Object... items) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void toArrayTrimsGrowsAndSharesTheEmptyArray() {
        assertSame(e_2.a, e_2.a(Collections.emptyList()));
        // size() says 3 but nothing is iterated, and the shared empty array e_2.a comes back, just
        // as for a truly empty list.
        assertSame(e_2.a, e_2.a(sized(3)));
        // A size of 4 with 2 items gives an array trimmed to 2; a size of 2 with 5 items grows to
        // 5.
        assertArrayEquals(new Object[] {1, 2}, e_2.a(sized(4, 1, 2)));
        assertArrayEquals(new Object[] {1, 2, 3, 4, 5}, e_2.a(sized(2, 1, 2, 3, 4, 5)));
    }

    @Test
    public void toTypedArrayFillsTheGivenArrayOrMakesOneOfItsType() {
        String[] target = {"x", "x", "x", "x"};
        assertSame(target, e_2.b(List.of("a", "b"), target));
        // The target has room for 4: a and b fill the first two slots, index 2 gets null to mark
        // the end, and index 3 keeps its x.
        assertArrayEquals(new String[] {"a", "b", null, "x"}, target);

        String[] small = new String[1];
        // A one-slot target is too small for 3 items, so a new array of length 3 is made, with its
        // component type taken from the given array.
        String[] made = e_2.b(List.of("a", "b", "c"), small);
        assertNotSame(small, made);
        assertArrayEquals(new String[] {"a", "b", "c"}, made);
        assertEquals(String.class, made.getClass().getComponentType());

        assertArrayEquals(new String[] {"a"}, e_2.b(sized(3, "a"), new String[0]));
        assertArrayEquals(new String[] {"a", "b", "c"}, e_2.b(sized(1, "a", "b", "c"), new String[0]));
        // Empty input still writes the null end marker at index 0 of a target that has room.
        assertNull(e_2.b(Collections.emptyList(), target)[0]);
    }
}
