// Stand-in: r6.a_2 holds kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED (the value of IntrinsicsKt.getCOROUTINE_SUSPENDED()).
package r6;

public final class a_2 {
    private a_2() {
    }

    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
