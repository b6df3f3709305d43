/*
 * Carries the suspended state of IncomeViewModel.triggerSync for one view model between
 * resumptions.
 */
package app.expense.ui;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final IncomeViewModel viewModel;

    public ViewModelContinuation(IncomeViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before triggerSync is re-entered with this same
        // continuation. result keeps the value it was resumed with.
        this.label |= Integer.MIN_VALUE;
        return IncomeViewModel.triggerSync(this.viewModel, this);
    }
}
