// Stand-in for the machine-named kotlin.collections helpers: hands each call on to ArraysKt and
// CollectionsKt.
package h.j;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class b {
    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> T[] h(T[] array, Collection<Integer> indices) {
        return ArraysKt.sliceArray(array, indices);
    }

    public static <T> int a(T[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static <T> int b(T[] array, T element) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> List<T> j(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
