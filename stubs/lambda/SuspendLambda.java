// Stand-in: lambda.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda (base class of suspend lambdas).
package lambda;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity) {
        super(arity);
    }

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
