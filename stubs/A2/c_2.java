// Stand-in: A2.c_2 is kotlin.NoWhenBranchMatchedException (thrown by exhaustive when).
package A2;

public class c_2 extends kotlin.NoWhenBranchMatchedException {
    public c_2() {
        super();
    }
}
