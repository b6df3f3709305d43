/*
 * A suspend lambda that takes a FlowEvent and returns ComposeMemoizer.m applied to that event's b
 * field. create puts the event in value on a fresh instance, and invoke runs that instance's body
 * at once. The body has no suspension point.
 */
package app.expense.ui2;

import E2.FlowEvent;
import k2.ComposeMemoizer;
import l6.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import z6.e_2;

public final class SecondValueCoroutine extends SuspendLambda implements e_2 {

    public Object value;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SecondValueCoroutine valueCoroutine = new SecondValueCoroutine(2, continuation);
        // value must be set here before invokeSuspend reads it, because the body casts it back to
        // FlowEvent.
        valueCoroutine.value = obj;
        return valueCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SecondValueCoroutine) create((FlowEvent) obj, (Continuation) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k.e_2.v(obj);
        return ComposeMemoizer.m(((FlowEvent) value).b);
    }

    /**
     * The int is the arity given to SuspendLambda; create always passes 2.
     */
    public SecondValueCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
