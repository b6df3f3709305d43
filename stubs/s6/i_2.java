// Stand-in: s6.i_2 is kotlin.coroutines.jvm.internal.SuspendLambda (base class of suspend lambdas).
package s6;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity) {
        super(arity);
    }

    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
