// Stand-in: J6.D_2 holds kotlinx.coroutines.BuildersKt statics: launch with default arguments (v, as launch$default), withContext (F); merged with JobKt.Job() (c).
package J6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class D_2 {
    private D_2() {
    }

    /** scope.launch(context, start, block); mask bit 1 selects the default context (EmptyCoroutineContext), bit 2 the default start (DEFAULT). */
    public static Job v(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Object F(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Job() with no parent (JobKt.Job$default). */
    public static kotlinx.coroutines.CompletableJob c() {
        return kotlinx.coroutines.JobKt.Job(null);
    }
}
