// Stand-in: Google Data Transport, the channel Play Billing logs its usage events to Google's servers through (an outside host). Not on the class path here; events are dropped.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) { this.name = name; }

    public static Encoding of(String name) { return new Encoding(name); }

    public String getName() { return name; }
}
