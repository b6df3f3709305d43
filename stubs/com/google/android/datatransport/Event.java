// Stand-in: Google Data Transport, the channel Play Billing logs its usage events to Google's servers through (an outside host). Not on the class path here; events are dropped.
package com.google.android.datatransport;

public final class Event<T> {
    private final T payload;

    private Event(T payload) { this.payload = payload; }

    public static <T> Event<T> ofData(T payload) { return new Event<>(payload); }

    public T getPayload() { return payload; }
}
