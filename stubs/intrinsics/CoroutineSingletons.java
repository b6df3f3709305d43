// Stand-in: intrinsics.CoroutineSingletons holds kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED (the value of IntrinsicsKt.getCOROUTINE_SUSPENDED()).
package intrinsics;

public final class CoroutineSingletons {
    private CoroutineSingletons() {
    }

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
