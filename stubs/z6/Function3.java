// Stand-in: z6.Function3 is kotlin.jvm.functions.Function3 (a function object of arity 3).
package z6;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** R8 name of invoke (as in z6.f_2) */
    default Object d(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
