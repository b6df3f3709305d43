package app.zendavel;

public final class ChannelHolder {

    public final kotlinx.coroutines.flow.MutableSharedFlow channel = M6.j0_2.b(0, 1, null, 5);

    /**
     * The flow is built from channel, so channel must stay declared first or the flow would
     * receive null.
     */
    public final kotlinx.coroutines.flow.SharedFlow flow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.channel);
}
