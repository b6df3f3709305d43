// Stand-in: z6.Callback is kotlin.jvm.functions.Function0 (a function object of arity 0).
package z6;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {

}
