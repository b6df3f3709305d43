// Stand-in: Google Data Transport, the channel Play Billing logs its usage events to Google's servers through (an outside host). Not on the class path here; events are dropped.
package com.google.android.datatransport.runtime;

import android.content.Context;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

public final class TransportRuntime {
    private static final TransportRuntime INSTANCE = new TransportRuntime();

    public static void initialize(Context context) {
    }

    public static TransportRuntime getInstance() { return INSTANCE; }

    /** Transports of this factory drop every event: there is no logging host here. */
    public TransportFactory newFactory(Destination destination) {
        return new TransportFactory() {
            @Override
            public <T> Transport<T> getTransport(String name, Class<T> payloadType, com.google.android.datatransport.Encoding encoding,
                                                 com.google.android.datatransport.Transformer<T, byte[]> transformer) {
                return event -> { };
            }
        };
    }
}
