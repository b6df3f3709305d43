// Stand-in: com.google.android.gms.internal.play_billing.StringConcatHelper is an R8 outline (merged into Play Billing's internal package) of four StringBuilder.append calls.
package com.google.android.gms.internal.play_billing;

public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /** sb.append(a).append(b).append(c).append(d) */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }
}
