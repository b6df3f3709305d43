// Stand-in: W.d_2 is R8-merged Compose runtime statics (Updater.set, invalidApplier, updateChangedFlags, mutableStateOf, collectAsState, CompositionLocalProvider, effects).
package W;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

public final class d_2 {
    private d_2() {}

    // Updater.set(value, block) compiles to the static "set-impl", a name javac cannot spell.
    private static final MethodHandle SET;
    static {
        try {
            SET = MethodHandles.lookup().findStatic(Updater.class, "set-impl",
                    MethodType.methodType(void.class, Composer.class, Object.class, Function2.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Updater(composer).set(value, block) */
    public static void W(Composer composer, Object value, Function2 block) {
        try {
            SET.invoke(composer, value, block);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            // Unlike a direct call to the real Updater.set, a checked exception thrown by block
            // arrives here wrapped in a RuntimeException.
            throw new RuntimeException(t);
        }
    }

    /** invalidApplier() */
    public static void K() { ComposablesKt.invalidApplier(); }

    /** updateChangedFlags(flags) */
    public static int a0(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** mutableStateOf(value, policy) */
    public static <T> MutableState<T> P(T value, SnapshotMutationPolicy<T> policy) { return SnapshotStateKt.mutableStateOf(value, policy); }

    /** StateFlow.collectAsState() (context defaulted) */
    public static <T> State<T> x(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** CompositionLocalProvider(vararg values, content) */
    @SuppressWarnings("unchecked")
    public static void b(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }

    /** DisposableEffect(key1, effect) */
    public static void d(Object key1, Function1 effect, Composer composer) { EffectsKt.DisposableEffect(key1, effect, composer, 0); }

    /** LaunchedEffect(key1, block); the block is taken as Object, as Kotlin callers hand a suspend lambda (a Function2 at run time) */
    public static void f(Composer composer, Object key1, Object block) { EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0); }

    /** LaunchedEffect(key1, key2, block) */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) { EffectsKt.LaunchedEffect(key1, key2, block, composer, 0); }

    /** SideEffect(effect) */
    @SuppressWarnings("unchecked")
    public static void h(Function0<?> effect, Composer composer) { EffectsKt.SideEffect((Function0<Unit>) effect, composer, 0); }

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer): the scope rememberCoroutineScope keeps */
    public static kotlinx.coroutines.CoroutineScope C(Composer composer) {
        // Unlike rememberCoroutineScope, nothing is remembered here, so each call makes a new
        // scope that is cancelled only if the caller keeps it in a y_2.
        return EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }
}
