/*
 * Wraps a no-argument action, runs it once per invoke and returns the kotlin.Unit value. Every
 * branch of the switch does the same thing, so classId, whatever its value, changes nothing about
 * the result.
 */
package app.expense.ui;

public final class DelayedActionLambda implements z6.a_2 {
    public final int classId;
    public final z6.a_2 action;

    public DelayedActionLambda(z6.a_2 action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = l6.z_2.a;
        switch (this.classId) {
            case 0:
                // Any exception from action propagates, and unit is then not returned.
                this.action.invoke();
                return unit;
            case 1:
                this.action.invoke();
                return unit;
            case 2:
                this.action.invoke();
                return unit;
            case 3:
                this.action.invoke();
                return unit;
            case 4:
                this.action.invoke();
                return unit;
            case 5:
                this.action.invoke();
                return unit;
            default:
                this.action.invoke();
                return unit;
        }
    }
}
