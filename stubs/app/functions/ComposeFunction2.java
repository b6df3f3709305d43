// Stand-in: app.functions.ComposeFunction2 is kotlin.jvm.functions.Function2 (a function object of arity 2).
package app.functions;

public interface ComposeFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {

}
