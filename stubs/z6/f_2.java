// Stand-in: z6.f_2 is kotlin.jvm.functions.Function3 (a function object of arity 3; d is its invoke).
package z6;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    default Object d(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
