/*
 * Suspend lambda that maps a FlowEvent to ComposeMemoizer.m of its b field. create puts the
 * incoming event into value on a new instance, invoke runs that instance right away, and the body
 * never suspends.
 */
package app.expense.ui2;

import E2.FlowEvent;
import k2.ComposeMemoizer;
import l6.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import z6.e_2;

public final class ValueCoroutine extends SuspendLambda implements e_2 {

    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ValueCoroutine valueCoroutine = new ValueCoroutine(2, continuation);
        valueCoroutine.value = obj;
        return valueCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueCoroutine) create((FlowEvent) obj, (Continuation) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k.e_2.v(obj);
        // The cast assumes create was given a FlowEvent; anything else stored in value would throw
        // ClassCastException here.
        return ComposeMemoizer.m(((FlowEvent) value).b);
    }

    /**
     * SuspendLambda receives the arity here, and create always passes 2.
     */
    public ValueCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
