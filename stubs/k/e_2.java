// Stand-in: k.e_2 holds merged Kotlin statics: ResultKt.throwOnFailure (v), IntrinsicsKt.intercepted (m), IntrinsicsKt.createCoroutineUnintercepted (h).
package k;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    public static void v(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Continuation m(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** block.createCoroutineUnintercepted(receiver, completion). */
    public static Continuation h(Object receiver, Continuation completion, Function2 block) {
        // Takes receiver, completion, block here; the library takes the block first.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
