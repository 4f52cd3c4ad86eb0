package app.utils;

import h.k.d_2;
import h.k.j.a.e_2;
import h.k.j.a.h_2;
import h.m.a.p;
import h.m.b.i;

@e_2(c = "com.brareno.dartstrainingcalculator.utils.FlowObserverKt$observeInLifecycle$1", f = "FlowObserver.kt", l = {}, m = "invokeSuspend")
public final class ObserveInLifecycleContinuation extends h_2 implements p {
    public ObserveInLifecycleContinuation(d_2 completion) {
        super(2, completion);
    }

    // Builds a fresh instance on every call, so runs share no state; the first argument is
    // ignored.
    @Override
    public final d_2<h.i> b(Object object, d_2<?> completion) {
        i.e(completion, "completion");
        ObserveInLifecycleContinuation continuation = new ObserveInLifecycleContinuation(completion);
        return (d_2<h.i>) (d_2) continuation;
    }

    // Finishes at once and returns the unit value without suspending.
    @Override
    public final Object h(Object scope, Object completion) {
        d_2 param = (d_2) completion;
        i.e(param, "completion");
        param.g();
        h.i unit = h.i.a;
        g.c.a.a.a.n0(unit);
        return unit;
    }

    // Always returns the unit value, whatever result is passed in.
    @Override
    public final Object m(Object result) {
        g.c.a.a.a.n0(result);
        return h.i.a;
    }
}
