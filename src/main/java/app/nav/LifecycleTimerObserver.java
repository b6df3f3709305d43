package app.nav;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentActivity;

/**
 * Measures time spent stopped, and on resume asks for biometric unlock once the timeout has
 * passed.
 */
public final class LifecycleTimerObserver implements LifecycleEventObserver {
    public final boolean $enabled;
    public final boolean $repeatAfterTimeout;
    public final boolean $requireOnResume;
    public final long $timeoutMillis;
    public final FragmentActivity $eventSink;
    public final MutableState $resetTrigger;
    public final MutableState $shouldPrompt;
    public final MutableState $timeInBackgroundMillis;

    public LifecycleTimerObserver(boolean z, boolean z2, long j, MutableState mutableState2, MutableState mutableState22, FragmentActivity eventSink, MutableState mutableState23, boolean z3) {
        this.$enabled = z;
        this.$requireOnResume = z2;
        this.$timeoutMillis = j;
        this.$timeInBackgroundMillis = mutableState2;
        this.$shouldPrompt = mutableState22;
        this.$eventSink = eventSink;
        this.$resetTrigger = mutableState23;
        this.$repeatAfterTimeout = z3;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long currentTimeMillis;
        // Matched by ordinal, so the numbers 2 and 4 rely on the order of Lifecycle.Event values.
        int i2 = event.ordinal();
        MutableState mutableState2 = this.$timeInBackgroundMillis;
        // ON_RESUME
        if (i2 == 2) {
            if (this.$enabled && this.$requireOnResume) {
                // A stored time of 0 means no stop has been recorded yet, so the elapsed time is
                // treated as infinite and the prompt fires.
                if (((Number) mutableState2.getValue()).longValue() == 0) {
                    currentTimeMillis = Long.MAX_VALUE;
                } else {
                    // Example: stopped at 1000, resumed at 61000 with a 60000 timeout gives 60000,
                    // which is at or above the limit, so the prompt is set.
                    currentTimeMillis = System.currentTimeMillis() - ((Number) mutableState2.getValue()).longValue();
                }
                long j = this.$timeoutMillis;
                MutableState mutableState22 = this.$shouldPrompt;
                // Only sets the flag and never clears it, so an earlier prompt still pending
                // re-triggers the unlock.
                if (currentTimeMillis >= j) {
                    mutableState22.setValue(Boolean.TRUE);
                }
                if (((Boolean) mutableState22.getValue()).booleanValue()) {
                    FragmentActivity eventSink = this.$eventSink;
                    MutableState mutableState23 = this.$resetTrigger;
                    boolean z = this.$repeatAfterTimeout;
                    AppNavigationKt.requestBiometricUnlock(eventSink, mutableState23, mutableState22, z);
                    return;
                }
                return;
            }
            return;
        }
        // ON_STOP
        if (i2 == 4) {
            // Stamps the stop time; ON_PAUSE is ignored so short pauses do not start the timer.
            mutableState2.setValue(Long.valueOf(System.currentTimeMillis()));
        }
    }
}
