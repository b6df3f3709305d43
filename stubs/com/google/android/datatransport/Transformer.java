// Stand-in: Google Data Transport, the channel Play Billing logs its usage events to Google's servers through (an outside host). Not on the class path here; events are dropped.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
