/*
 * Owns a one-slot Unit signal stream and exposes it both read-only and as session-expired
 * booleans.
 */
package app.zendavel;

public final class ChannelHolder {

    /**
     * There is no replay, so later collectors miss past signals. With a slow collector, one signal
     * waits in the buffer and the next emit suspends.
     */
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Unit> channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public final kotlinx.coroutines.flow.SharedFlow<kotlin.Unit> flow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.channel);

    /** true for each session-expired signal; the navigation host collects it. */
    public final kotlinx.coroutines.flow.Flow<Boolean> sessionExpired = SessionSignals.expiredSignals(this.flow);
}
