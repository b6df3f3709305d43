// Stand-in: z6.c_2 is kotlin.jvm.functions.Function1 (a function object of arity 1).
package z6;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {

}
