// Stand-in: z6.BinarySuspendAction is kotlin.jvm.functions.Function3 (a function object of arity 3).
package z6;

public interface BinarySuspendAction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

}
