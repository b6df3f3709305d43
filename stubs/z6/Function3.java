// Stand-in: z6.Function3 is kotlin.jvm.functions.Function3 (a function object of arity 3).
package z6;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

}
