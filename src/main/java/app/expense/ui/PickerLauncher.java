/*
 * Opens a native date or time picker preset from the expense timestamp held in a Compose State.
 * Kind 0 shows a DatePickerDialog at the stored year, month and day, with a kind-0
 * DateSetListener. Every other kind shows a TimePickerDialog at the stored hour and minute, with a
 * kind-0 TimeSetListener. Both listeners get the same State and ExpenseViewModel and read the
 * State again when the user confirms.
 */
package app.expense.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerLauncher implements Function0 {
    public final int kind;
    public final Context context;
    /**
     * Must hold an EditExpenseUiState, since invoke and both listeners cast its value to that
     * type.
     */
    public final State uiState;
    public final ExpenseViewModel viewModel;

    public PickerLauncher(Context context, MutableState uiState, ExpenseViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(((EditExpenseUiState) this.uiState.getValue()).expenseDate);
                DateSetListener dateSetListener = new DateSetListener(this.viewModel, (MutableState) this.uiState, 0);
                new DatePickerDialog(this.context, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5)).show();
                return Unit.INSTANCE;
            default:
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(((EditExpenseUiState) this.uiState.getValue()).expenseDate);
                TimeSetListener timeSetListener = new TimeSetListener(this.viewModel, (MutableState) this.uiState, 0);
                // Calendar.HOUR_OF_DAY and MINUTE give 24-hour start values, and false asks the
                // dialog for a 12-hour display. For example, 18:05 opens as 6:05 PM.
                new TimePickerDialog(this.context, timeSetListener, calendar2.get(11), calendar2.get(12), false).show();
                return Unit.INSTANCE;
        }
    }
}
