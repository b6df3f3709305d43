// Stand-in: e0.b_2 is androidx.compose.runtime.internal.ComposableLambdaImpl as R8 left it, built as
// new b_2(block, tracked, key) (the real constructor takes key, tracked, block); the calls hand on to the real one. It
// reports its block's arity (as a Kotlin lambda does), since the Kotlin callers cast it to that composable function type.
package e0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The block can only be called with up to two arguments before the composer and changed values,
 * while ComposableLambdaImpl has invoke overloads for many more.
 */
public final class b_2 extends kotlin.jvm.internal.Lambda<Object> implements Function2<Composer, Integer, Object>, Function3<Object, Composer, Integer, Object>,
        Function4<Object, Object, Composer, Integer, Object> {
    private final ComposableLambdaImpl impl;

    public b_2(Object block, boolean tracked, int key) {
        super(kotlin.jvm.internal.TypeIntrinsics.getFunctionArity(block));
        impl = new ComposableLambdaImpl(key, tracked, block);
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        return impl.invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Composer composer, Integer changed) {
        return impl.invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Composer composer, Integer changed) {
        return impl.invoke(p1, p2, composer, changed);
    }
}
