// Stand-in: z6.Function0 is kotlin.jvm.functions.Function0 (a function object of arity 0).
package z6;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {

}
