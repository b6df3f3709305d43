// Stand-in: z6.ComposeFunction4 is kotlin.jvm.functions.Function4 (a function object of arity 4).
package z6;

public interface ComposeFunction4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {

}
