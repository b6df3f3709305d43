// Stand-in: z6.h_2 is kotlin.jvm.functions.Function5 (a function object of arity 5; f is its invoke).
package z6;

public interface h_2 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object> {
    default Object f(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return invoke(p1, p2, p3, p4, p5);
    }
}
