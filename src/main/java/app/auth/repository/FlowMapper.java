/*
 * Wraps a source Flow so that each collection routes values through a MappedFlow built from the
 * downstream collector and the repository. variant chooses the MappedFlow mode: 0 selects mode 0
 * and any other value selects mode 1. collect returns Unit once the source completes, or the
 * suspended marker while it is suspended.
 */
package app.auth.repository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import l6.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowMapper implements Flow {
    public final int variant;
    public final Flow source;
    public final FundRepositoryImpl repository;

    public FlowMapper(Flow source, FundRepositoryImpl repository, int variant) {
        this.variant = variant;
        this.source = source;
        this.repository = repository;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        // Any variant other than 0 takes the default branch, so a variant of 2 behaves like 1.
        switch (this.variant) {
            case 0: {
                MappedFlow mappedFlow = new MappedFlow(collector, this.repository, 0);
                Object objCollect = this.source.collect(mappedFlow, completion);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            default: {
                MappedFlow mappedFlow = new MappedFlow(collector, this.repository, 1);
                Object objCollect = this.source.collect(mappedFlow, completion);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
        }
    }
}
