/*
 * Adapts an upstream Flow so that each collection passes its values through a FlowMapper picked by
 * index. collect builds a new FlowMapper around the downstream collector and collects upstream
 * into it. It then reports completion as Unit unless upstream suspended. The only state is two
 * final fields fixed at construction, so one instance can be collected many times, and every
 * collect call gets its own mapper.
 */
package app.auth.repository;

import mapping.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StepwiseFlow implements Flow {
    /**
     * Selects the second argument that collect passes to the FlowMapper constructor; it never
     * changes after construction.
     */
    public final int index;
    /**
     * Source flow, collected once per call to collect, with the new mapper as its collector.
     */
    public final Flow upstream;

    /**
     * Any int is accepted here; values outside 0 to 17 fall to the default branch of collect.
     */
    public StepwiseFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    // Each index wraps the collector in a differently configured mapper
    @Override
    public final Object collect(FlowCollector collector, kotlin.coroutines.Continuation completion) {
        // Index maps to the FlowMapper argument as follows: 0 through 7 give index plus 1, 8
        // through 17 give index plus 3, and every other value, negative ones included, gives 21.
        // For example, index 5 gives 6, index 8 gives 11, index 17 gives 20 and index 42 gives 21.
        // No index produces the arguments 9 or 10.
        switch (index) {
            case 0: {
                // A fresh mapper per collection means repeated or concurrent collections never
                // share a mapper instance.
                FlowMapper mapper = new FlowMapper(collector, 1);
                // completion is passed straight through, so upstream suspends on behalf of this
                // call without an extra continuation object.
                Object returned = upstream.collect(mapper, completion);
                // The suspension marker must be returned unchanged so the caller suspends; any
                // other return means upstream finished, and that is reported as Unit.INSTANCE
                // whatever upstream returned.
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 1: {
                FlowMapper mapper = new FlowMapper(collector, 2);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 2: {
                FlowMapper mapper = new FlowMapper(collector, 3);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 3: {
                FlowMapper mapper = new FlowMapper(collector, 4);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 4: {
                FlowMapper mapper = new FlowMapper(collector, 5);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 5: {
                FlowMapper mapper = new FlowMapper(collector, 6);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 6: {
                FlowMapper mapper = new FlowMapper(collector, 7);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 7: {
                FlowMapper mapper = new FlowMapper(collector, 8);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            // The offset jumps here: index 8 maps to 11, not 9.
            case 8: {
                FlowMapper mapper = new FlowMapper(collector, 11);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 9: {
                FlowMapper mapper = new FlowMapper(collector, 12);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 10: {
                FlowMapper mapper = new FlowMapper(collector, 13);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 11: {
                FlowMapper mapper = new FlowMapper(collector, 14);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 12: {
                FlowMapper mapper = new FlowMapper(collector, 15);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 13: {
                FlowMapper mapper = new FlowMapper(collector, 16);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 14: {
                FlowMapper mapper = new FlowMapper(collector, 17);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 15: {
                FlowMapper mapper = new FlowMapper(collector, 18);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 16: {
                FlowMapper mapper = new FlowMapper(collector, 19);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            case 17: {
                FlowMapper mapper = new FlowMapper(collector, 20);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
            // Catches 18 and above as well as every negative index, all mapped to 21.
            default: {
                FlowMapper mapper = new FlowMapper(collector, 21);
                Object returned = upstream.collect(mapper, completion);
                return returned != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : returned;
            }
        }
    }
}
