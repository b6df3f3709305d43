// Stand-in: r6.CoroutineSingletons holds kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED (the value of IntrinsicsKt.getCOROUTINE_SUSPENDED()).
package r6;

public final class CoroutineSingletons {
    private CoroutineSingletons() {
    }

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
