/*
 * Applies a day chosen in a DatePickerDialog to an expense timestamp and hands the result to a
 * view model. Kind 0 reads the current EditExpenseUiState from a Compose State when the callback
 * fires, then calls ExpenseViewModel.setDate. Every other kind reads editExpenseDate from an
 * AddExpenseUiState fixed when the listener was built, then calls VoiceEntryViewModel.updateDate.
 */
package app.expense.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import app.voice.AddExpenseUiState;
import app.voice.VoiceEntryViewModel;
import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Decides which types the two untyped fields are cast to; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final ViewModel viewModel;
    public final Object state;

    public DateSetListener(ViewModel viewModel, Object state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((EditExpenseUiState) ((State) this.state).getValue()).expenseDate);
                // Only year, month and day are replaced, so the hour, minute and seconds of the
                // stored time survive. The picker's zero-based month matches Calendar.MONTH, so it
                // is set unchanged.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                ((ExpenseViewModel) this.viewModel).setDate(calendar.getTimeInMillis());
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                // Starts from the snapshot taken at construction, not the latest state, so a
                // change made after the listener was built is not seen here.
                calendar2.setTimeInMillis(((AddExpenseUiState) this.state).editExpenseDate);
                calendar2.set(1, year);
                calendar2.set(2, month);
                calendar2.set(5, dayOfMonth);
                ((VoiceEntryViewModel) this.viewModel).updateDate(calendar2.getTimeInMillis());
                return;
        }
    }
}
