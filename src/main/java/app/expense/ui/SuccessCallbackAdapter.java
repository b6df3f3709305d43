/*
 * Forwards each success result unchanged to a one-argument callback. Both switch branches do the
 * same, so classId does not change behaviour.
 */
package app.expense.ui;

public final class SuccessCallbackAdapter implements e4.f_2 {
    public final int classId;
    public final z6.c_2 callback;

    public SuccessCallbackAdapter(int classId, z6.c_2 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    /**
     * Any exception thrown by the callback propagates out of onSuccess.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
