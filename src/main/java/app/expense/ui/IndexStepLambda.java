/*
 * Calls onIndexChange with the stored index or its neighbour. classId 1 passes index - 1, 2 passes
 * index + 1, and 0 or any other value passes index unchanged.
 */
package app.expense.ui;

public final class IndexStepLambda implements z6.a_2 {
    public final int classId;
    public final z6.c_2 onIndexChange;
    public final int index;

    public IndexStepLambda(z6.c_2 onIndexChange, int index, int classId) {
        this.classId = classId;
        this.onIndexChange = onIndexChange;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = l6.z_2.a;
        switch (this.classId) {
            case 0:
                {
                    // Autoboxed to Integer because the callback takes an Object argument.
                    Integer current = this.index;
                    this.onIndexChange.invoke(current);
                    return unit;
                }
            case 1:
                {
                    // There is no bounds check: with index 0 this sends -1.
                    Integer previous = this.index - 1;
                    this.onIndexChange.invoke(previous);
                    return unit;
                }
            case 2:
                {
                    // This is plain int addition, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE
                    // before boxing.
                    Integer next = this.index + 1;
                    this.onIndexChange.invoke(next);
                    return unit;
                }
            default:
                {
                    Integer current = this.index;
                    this.onIndexChange.invoke(current);
                    return unit;
                }
        }
    }
}
