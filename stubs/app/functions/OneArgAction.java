// Stand-in: app.functions.OneArgAction is kotlin.jvm.functions.Function1 (a function object of arity 1).
package app.functions;

public interface OneArgAction extends kotlin.jvm.functions.Function1<Object, Object> {

}
