/*
 * Lifecycle observer that compares time away with a timeout. On each stop it records the
 * wall-clock time in stoppedAtMillis; on resume, when both enabled and requireOnResume are true,
 * it measures the gap, raises shouldPrompt if the gap reaches timeoutMillis, and calls
 * AppNavigationKt.requestBiometricUnlock while that flag is set. The three MutableState fields
 * carry state between events and are shared with whoever created the observer.
 */
package app.nav;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.fragment.app.FragmentActivity;

public final class LifecycleTimerObserver implements LifecycleEventObserver {
    public final boolean $enabled;
    public final boolean $soundOnUnlock;
    public final boolean $requireOnResume;
    public final long $timeoutMillis;
    public final FragmentActivity $activity;
    public final MutableState $isPromptPending;
    public final MutableState $shouldPrompt;
    public final MutableState $stoppedAtMillis;

    public LifecycleTimerObserver(boolean enabled, boolean requireOnResume, long timeoutMillis, MutableState stoppedAtMillis, MutableState shouldPrompt, FragmentActivity activity, MutableState isPromptPending, boolean soundOnUnlock) {
        this.$enabled = enabled;
        this.$requireOnResume = requireOnResume;
        this.$timeoutMillis = timeoutMillis;
        this.$stoppedAtMillis = stoppedAtMillis;
        this.$shouldPrompt = shouldPrompt;
        this.$activity = activity;
        this.$isPromptPending = isPromptPending;
        this.$soundOnUnlock = soundOnUnlock;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long elapsedMillis;
        int ordinal = event.ordinal();
        MutableState stoppedAtMillis = this.$stoppedAtMillis;
        // ON_RESUME
        if (ordinal == 2) {
            if (this.$enabled && this.$requireOnResume) {
                // A stored 0 means no stop has been recorded yet, so the gap counts as infinite
                // and the first resume always raises the flag.
                if (((Number) stoppedAtMillis.getValue()).longValue() == 0) {
                    elapsedMillis = Long.MAX_VALUE;
                } else {
                    elapsedMillis = System.currentTimeMillis() - ((Number) stoppedAtMillis.getValue()).longValue();
                }
                long timeoutMillis = this.$timeoutMillis;
                MutableState shouldPrompt = this.$shouldPrompt;
                // Example: timeout 30000, stopped at 1000000 and resumed at 1020000 gives a gap of
                // 20000, too short to set the flag.
                if (elapsedMillis >= timeoutMillis) {
                    shouldPrompt.setValue(Boolean.TRUE);
                }
                // Tests the flag rather than the gap, so a prompt still owed from an earlier
                // resume is requested again even after a short absence.
                if (((Boolean) shouldPrompt.getValue()).booleanValue()) {
                    FragmentActivity activity = this.$activity;
                    MutableState isPromptPending = this.$isPromptPending;
                    boolean soundOnUnlock = this.$soundOnUnlock;
                    AppNavigationKt.requestBiometricUnlock(activity, isPromptPending, shouldPrompt, soundOnUnlock);
                    return;
                }
                return;
            }
            return;
        }
        // ON_STOP
        if (ordinal == 4) {
            // Recorded even when the feature is off, so enabling it later measures from the most
            // recent real stop.
            stoppedAtMillis.setValue(Long.valueOf(System.currentTimeMillis()));
        }
    }
}
