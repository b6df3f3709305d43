/*
 * Three-argument suspend lambda that combines two Boolean inputs: with case number 0 it returns
 * their logical AND, and with any other number it returns both as a Pair. Each invoke builds a
 * fresh instance with the same case number, stores the inputs in Z$0 and Z$1, and runs
 * invokeSuspend immediately, so the result comes back without suspending.
 */
package app.nav;

import k.ResultKt;

import kotlin.Pair;
import l6.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import z6.BinarySuspendAction;

public final class BooleanAndSuspend extends SuspendLambda implements BinarySuspendAction {
    public final int $r8$classId;
    public boolean Z$0;
    public boolean Z$1;

    public BooleanAndSuspend(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.$r8$classId = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // A new instance per call keeps Z$0 and Z$1 from being shared between overlapping
        // invocations; the third argument is the continuation handed to that instance.
        switch (this.$r8$classId) {
            case 0:
                Continuation continuation = (Continuation) obj3;
                BooleanAndSuspend booleanAndSuspend = new BooleanAndSuspend(3, continuation, 0);
                booleanAndSuspend.Z$0 = booleanValue;
                booleanAndSuspend.Z$1 = booleanValue2;
                return booleanAndSuspend.invokeSuspend(Unit.INSTANCE);
            default:
                Continuation continuation2 = (Continuation) obj3;
                BooleanAndSuspend booleanAndSuspend2 = new BooleanAndSuspend(3, continuation2, 1);
                booleanAndSuspend2.Z$0 = booleanValue;
                booleanAndSuspend2.Z$1 = booleanValue2;
                return booleanAndSuspend2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Example: true and false give false here, while the other branch returns
                // Pair(true, false) for the same inputs.
                return Boolean.valueOf(this.Z$0 && this.Z$1);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return new Pair(Boolean.valueOf(this.Z$0), Boolean.valueOf(this.Z$1));
        }
    }
}
