// Stand-in: functions.Callback is kotlin.jvm.functions.Function0 (a function object of arity 0).
package functions;

public interface Callback extends kotlin.jvm.functions.Function0<Object> {
}
