/*
 * Suspend lambda of two arguments whose body does nothing and completes with Unit. create builds a
 * fresh instance bound to the given completion, and invokeSuspend only rethrows a failed result
 * passed in before returning Unit. invoke does not go through create or invokeSuspend: after
 * checking the completion is not null it reads its context and returns Unit at once.
 */
package app.utils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.brareno.dartstrainingcalculator.utils.FlowObserverKt$observeInLifecycle$1", f = "FlowObserver.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public ObserveInLifecycleContinuation(Continuation completion) {
        // The 2 is the lambda's arity.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ObserveInLifecycleContinuation(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        continuation.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
