// Stand-in: play_billing.p_2.a is the billing library's shared ImmutableList collector (Collector.of built once
// from its Supplier/BiConsumer/BinaryOperator/Function lambdas); in billing 7.1.1 it is returned by zzco.zzo().
package com.google.android.gms.internal.play_billing;

import java.util.stream.Collector;

public final class p_2 {
    public static final Collector a = zzco.zzo();
}
