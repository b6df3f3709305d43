/*
 * Suspend lambda of arity 2 that, when run, sets the stored MutableState to true if visible is
 * true; it never writes false. create copies both fields into a new instance for each
 * continuation.
 */
package app.expense.ui2;

import androidx.compose.runtime.MutableState;
import l6.z_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import z6.e_2;

public final class SetVisibleCoroutine extends SuspendLambda implements e_2 {

    public final boolean visible;
    public final MutableState state;

    public SetVisibleCoroutine(boolean z, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.visible = z;
        this.state = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetVisibleCoroutine(visible, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other coroutine classes here, invoke ignores the body's result and returns
        // z_2.a, which is a kotlin.Unit.
        SetVisibleCoroutine d = (SetVisibleCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = z_2.a;
        d.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        k.e_2.v(obj);
        // With visible false, the run changes nothing and just returns z_2.a.
        if (visible) {
            state.setValue(Boolean.TRUE);
        }
        return z_2.a;
    }
}
