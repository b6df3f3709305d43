/*
 * Two-argument suspend lambda, started with a CoroutineScope and a continuation, that hides the
 * interstitial once the sound flag is set: when hasPlayedSound holds true, showInterstitial
 * becomes false, and otherwise nothing changes.
 */
package app.nav;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import k.ResultKt;

import l6.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import z6.ComposeFunction2;

import java.text.SimpleDateFormat;

public final class ResetFlagCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final MutableState $hasPlayedSound$delegate;
    public final MutableState $showInterstitial;

    public ResetFlagCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$hasPlayedSound$delegate = mutableState;
        this.$showInterstitial = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Casts the field back to MutableState to satisfy the constructor; it was stored through
        // the wider type.
        return new ResetFlagCoroutine((MutableState) this.$hasPlayedSound$delegate, this.$showInterstitial, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it to completion at once; it
        // never suspends, so the result is always Unit.
        return ((ResetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SimpleDateFormat dateFormat = AppNavigationKt.dateFormat;
        // The flag is read when the coroutine body runs, not when the lambda was built, so a value
        // set in between is the one that counts.
        if (((Boolean) this.$hasPlayedSound$delegate.getValue()).booleanValue()) {
            this.$showInterstitial.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
