// Stand-in: z6.ComposeFunction2 is kotlin.jvm.functions.Function2 (a function object of arity 2).
package z6;

public interface ComposeFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {

}
