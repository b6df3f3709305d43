// Stand-in: M6.i_2 is kotlinx.coroutines.flow.Flow; b is its collect under the shortened name (collect hands on to it); of gives a Flow under this name.
package M6;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface i_2 extends Flow<Object> {
    Object b(j collector, Continuation continuation);

    /** b with a collector not under the shortened name (as collect takes any FlowCollector). */
    default Object b(FlowCollector collector, Continuation continuation) {
        return collect(collector, continuation);
    }

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return b(collector instanceof j ? (j) collector : collector::emit, continuation);
    }

    /** A Flow under this name (b hands on to its collect). */
    static i_2 of(Flow flow) {
        return (collector, continuation) -> flow.collect(collector, continuation);
    }
}
