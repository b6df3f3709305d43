// Stand-in: app.dispatch.ComposerUtils is the Compose runtime statics (updateChangedFlags, Updater.set (set and update), invalidApplier, mutableStateOf, derivedStateOf).
package app.dispatch;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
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
import kotlin.jvm.functions.Function2;

public final class ComposerUtils {
    private ComposerUtils() {}

    // Updater.set compiles to the static "set-impl", a name javac cannot spell.
    private static final MethodHandle SET;
    static {
        // If Updater has no static set-impl taking (Composer, Object, Function2) and returning
        // void, loading ComposerUtils fails with ExceptionInInitializerError and every later use
        // gets NoClassDefFoundError; the real Updater.set needs no such lookup.
        try {
            MethodType t = MethodType.methodType(void.class, Composer.class, Object.class, Function2.class);
            SET = MethodHandles.lookup().findStatic(Updater.class, "set-impl", t);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Unchecked throwables pass through unchanged; checked ones come back wrapped in
     * RuntimeException.
     */
    private static void call(MethodHandle h, Composer composer, Object value, Function2 block) {
        try {
            h.invoke(composer, value, block);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** updateChangedFlags(flags) */
    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** updateChangedFlags(flags) */
    public static int changedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    /** Updater(composer).set(value, block) */
    public static void set(Composer composer, Object value, Function2 block) { call(SET, composer, value, block); }

    /**
     * Updater(composer).set(value, block): every caller sets a layout node's measure policy, locals or modifier, which
     * Compose's Layout does with set (Updater.update would skip the node's first composition and leave it unmeasurable).
     */
    public static void update(Composer composer, Object value, Function2 block) { call(SET, composer, value, block); }

    /** invalidApplier() */
    public static void invalidApplier() { ComposablesKt.invalidApplier(); }

    /** mutableStateOf(value, policy) */
    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) { return SnapshotStateKt.mutableStateOf(value, policy); }

    /** derivedStateOf(calculation) */
    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) { return SnapshotStateKt.derivedStateOf(calculation); }
}
