// Stand-in: functions.BinarySuspendAction is kotlin.jvm.functions.Function3 (a suspend lambda of two arguments plus
// its continuation); createAndRun is its invoke under the invented name (invoke hands on to it).
package functions;

public interface BinarySuspendAction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object createAndRun(Object first, Object second, Object completion);

    @Override
    default Object invoke(Object first, Object second, Object completion) {
        return createAndRun(first, second, completion);
    }
}
