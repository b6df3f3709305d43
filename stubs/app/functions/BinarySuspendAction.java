// Stand-in: app.functions.BinarySuspendAction is kotlin.jvm.functions.Function2 (a function object of arity 2).
package app.functions;

public interface BinarySuspendAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {

}
