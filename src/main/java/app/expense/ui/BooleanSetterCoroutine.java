/*
 * Sets a shared Compose MutableState to true when run inside a coroutine, and completes without
 * ever suspending. invoke builds a fresh instance through create for each run and drives it
 * straight to invokeSuspend. Every run therefore writes the same state object and returns Unit at
 * once.
 */
package app.expense.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BooleanSetterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared by every copy made through create, and the only thing the block writes.
     */
    public final MutableState state;

    public BooleanSetterCoroutine(MutableState state, Continuation continuation) {
        // Arity 2 matches the scope-plus-continuation shape of Function2.
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; only the captured state carries over to the new instance.
        return new BooleanSetterCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BooleanSetterCoroutine booleanSetterCoroutine = (BooleanSetterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        booleanSetterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failed result, so the state is left unset in
        // that case.
        ResultKt.throwOnFailure(result);
        Boolean bool = Boolean.TRUE;
        this.state.setValue(bool);
        return Unit.INSTANCE;
    }
}
