package app.zendavel;

public final class ChannelHolder {

    public final M6.i0_2 channel = M6.j0_2.b(0, 1, null, 5);

    /**
     * The flow is built from channel, so channel must stay declared first or the flow would
     * receive null.
     */
    public final M6.d0_2 flow = new M6.d0_2(this.channel);
}
