// Stand-in: z6.g_2 is kotlin.jvm.functions.Function4 (a function object of arity 4; j is its invoke).
package z6;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    default Object j(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }
}
