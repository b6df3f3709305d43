/*
 * On invoke, wraps action in a DelayedActionLambda and starts a suspend block for the view model,
 * then returns without waiting. classId 0 uses SyncThenCallbackSuspend, and any other value uses
 * SetIncomeAndRunSuspend with 0.0 as its second argument.
 */
package app.expense.ui;

public final class ViewModelLaunchLambda implements z6.a_2 {
    public final int classId;
    public final IncomeViewModel viewModel;
    public final z6.a_2 action;

    public ViewModelLaunchLambda(IncomeViewModel viewModel, z6.a_2 action, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    DelayedActionLambda onSynced = new DelayedActionLambda(this.action, 1);
                    IncomeViewModel viewModel = this.viewModel;
                    // getClass makes a null viewModel fail here, before it reaches
                    // androidx.lifecycle.P.j.
                    viewModel.getClass();
                    J6.D_2.v(androidx.lifecycle.P.j(viewModel), null, null, new SyncThenCallbackSuspend(viewModel, onSynced, null), 3);
                    return l6.z_2.a;
                }
            default:
                {
                    DelayedActionLambda onSynced = new DelayedActionLambda(this.action, 3);
                    IncomeViewModel viewModel = this.viewModel;
                    viewModel.getClass();
                    J6.D_2.v(androidx.lifecycle.P.j(viewModel), null, null, new SetIncomeAndRunSuspend(viewModel, 0.0d, onSynced, null), 3);
                    return l6.z_2.a;
                }
        }
    }
}
