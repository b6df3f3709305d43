// Stand-in: M6.j is kotlinx.coroutines.flow.FlowCollector; i is its emit under the shortened name (emit hands on to it).
package M6;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface j extends FlowCollector<Object> {
    Object i(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return i(value, continuation);
    }
}
