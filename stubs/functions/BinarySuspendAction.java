// Stand-in: functions.BinarySuspendAction is kotlin.jvm.functions.Function2 (a function object of arity 2).
package functions;

public interface BinarySuspendAction extends kotlin.jvm.functions.Function2<Object, Object, Object> {

}
