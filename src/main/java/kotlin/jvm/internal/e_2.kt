/*
 * Copies a collection's elements into arrays. One function returns a fresh Object array; the other
 * fills the caller's typed array or allocates a new array with the same component type. Both use
 * size only as a first guess, trimming when the iterator yields fewer elements and growing when it
 * yields more.
 */
@file:JvmName("e_2")

package kotlin.jvm.internal

import java.util.Arrays

/**
 * This one shared empty array is returned for every empty collection, so callers must not expect a
 * distinct instance.
 */
@JvmField
public val a: Array<Any?> = arrayOf()

/**
 * Example: size is 3 but the iterator yields only 2 elements. The 3-slot array is filled up to
 * i=2, hasNext is false, and a copy of length 2 is returned.
 */
public fun a(collection: Collection<*>): Array<Any?> {
    val result = a
    val size = collection.size
    if (size != 0) {
        val it = collection.iterator()
        if (!it.hasNext()) return result
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // Grow by about half when the collection yields more than its size said
                var newSize = i * 3 + 1 ushr 1
                // newSize <= i happens only for very large i, where 3*i+1 wraps past 32 bits; the
                // size is then capped at Int.MAX_VALUE-2.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = Arrays.copyOf(result, newSize)
            } else {
                if (!it.hasNext()) return Arrays.copyOf(result, i)
            }
        }
    }
    return result
}

/**
 * Follows the Collection.toArray(T[]) contract, where the caller's array is reused when it is
 * large enough.
 */
public fun <T> b(collection: Collection<*>, array: Array<T>): Array<T> {
    var result = array
    val size = collection.size
    if (size == 0) {
        // For an empty collection, the array itself is returned with slot 0 set to null, so a
        // reader that stops at the first null sees nothing.
        if (array.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            result[0] = null as T
        }
        return result
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (array.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            array[0] = null as T
        }
        return array
    }
    @Suppress("UNCHECKED_CAST")
    result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(
            array.javaClass.componentType, size
        ) as Array<T>
    }
    var i = 0
    while (true) {
        @Suppress("UNCHECKED_CAST")
        result[i++] = it.next() as T
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Grow by about half when the collection yields more than its size said
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else {
            if (!it.hasNext()) {
                if (result === array) {
                    @Suppress("UNCHECKED_CAST")
                    result[i] = null as T
                    return result
                }
                // Here the result is a newly allocated or grown array, so it is trimmed to the i
                // elements read instead of getting a null marker.
                return Arrays.copyOf(result, i)
            }
        }
    }
}
