// Stand-in for machine-named Kotlin and kotlinx.coroutines helpers: Channel, lazy, mapCapacity,
// launch and throwOnFailure, each handed on to the real function.
package g.c.a.a;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class a {
    public static <E> Channel<E> a(int capacity, Object onBufferOverflow, Object onUndeliveredElement, int defaults) {
        return ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, null);
    }

    public static <T> Lazy<T> R(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static int U(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static StringBuilder d(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second);
    }

    public static void n0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Job P(CoroutineScope scope, Object context, Object start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            int defaults, Object marker) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
