// Stand-in: z6.a_2 is kotlin.jvm.functions.Function0 (a function object of arity 0).
package z6;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {

}
