/*
 * Applies an hour and minute chosen in a TimePickerDialog to an expense timestamp and hands the
 * result to a view model. Kind 0 reads EditExpenseUiState from a Compose State when the callback
 * fires, then calls ExpenseViewModel.setDate. Every other kind uses editExpenseDate from an
 * AddExpenseUiState captured at construction, then calls VoiceEntryViewModel.updateDate.
 */
package app.expense.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import app.voice.AddExpenseUiState;
import app.voice.VoiceEntryViewModel;
import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final ViewModel viewModel;
    public final Object state;

    public TimeSetListener(ViewModel viewModel, Object state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((EditExpenseUiState) ((State) this.state).getValue()).expenseDate);
                // Keeps the day while replacing hour, minute, second and millisecond. For example,
                // a stored 10:15:42.500 with 18:05 picked becomes 18:05:00.000 on the same day.
                calendar.set(11, hourOfDay);
                calendar.set(12, minute);
                calendar.set(13, 0);
                calendar.set(14, 0);
                ((ExpenseViewModel) this.viewModel).setDate(calendar.getTimeInMillis());
                return;
            default:
                Calendar calendar2 = Calendar.getInstance();
                // Uses the snapshot taken when the listener was built, so a date changed
                // afterwards is not reflected.
                calendar2.setTimeInMillis(((AddExpenseUiState) this.state).editExpenseDate);
                calendar2.set(11, hourOfDay);
                calendar2.set(12, minute);
                calendar2.set(13, 0);
                calendar2.set(14, 0);
                ((VoiceEntryViewModel) this.viewModel).updateDate(calendar2.getTimeInMillis());
                return;
        }
    }
}
