/*
 * Click handler with two modes selected by kind, sharing its seven fields between them. Kind 0
 * resets a nullable state and a text state, then starts voice input with a SyncCoroutine unless an
 * active flag is set. Kind 1 hides a dialog. It then either reports a preset period to its
 * callback or, for the custom period, opens a start-date picker seeded from the current UI state.
 */
package app.fund.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.dashboard.DatePickerListener;
import app.dashboard.HomeUiState;
import app.dashboard.TrendPeriod;
import app.expense.ui.VoiceInputState;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 clears two states and may start the voice input; kind 1 handles a period selection.
public final class DatePickerAction implements Function0 {
   public final int kind;
   /**
    * These fields are typed Object because each constructor stores different types in them, and
    * invoke casts them back according to kind.
    */
   public final Object selectedPeriod;
   public final MutableState showDialog;
   public final Object context;
   public final Object uiState;
   public final Object onPeriodSelected;
   public final Object onCustomDatesSelected;

   /**
    * Kind 0 field mapping: selectedPeriod holds the VoiceInputState, showDialog the state cleared
    * to null and context the text state. uiState holds the active flag, onPeriodSelected the view
    * model and onCustomDatesSelected the result state.
    */
   public DatePickerAction(VoiceInputState voiceInput, MutableState clearedState, MutableState textState, MutableState activeState, FundsViewModel viewModel, MutableState resultState) {
      this.kind = 0;
      this.selectedPeriod = voiceInput;
      this.showDialog = clearedState;
      this.context = textState;
      this.uiState = activeState;
      this.onPeriodSelected = viewModel;
      this.onCustomDatesSelected = resultState;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            MutableState cleared = this.showDialog;
            // Both states are reset before the active check, so they are cleared even when voice
            // input does not start.
            cleared.setValue(null);
            ((MutableState) this.context).setValue("");
            // Voice input starts only while the active flag reads false. The SyncCoroutine gets 1
            // as its last argument, where ToggleSuspendAction passes 0.
            if (!(Boolean) ((MutableState) this.uiState).getValue()) {
               FundsViewModel viewModel = (FundsViewModel) this.onPeriodSelected;
               MutableState resultState = (MutableState) this.onCustomDatesSelected;
               SyncCoroutine action = new SyncCoroutine(viewModel, resultState, cleared, 1);
               ((VoiceInputState) this.selectedPeriod).start(action);
            }

            return Unit.INSTANCE;
         }
         default: {
            Boolean hidden = Boolean.FALSE;
            // The dialog is hidden first, in both the custom and the preset branch.
            this.showDialog.setValue(hidden);
            TrendPeriod custom = TrendPeriod.CUSTOM;
            TrendPeriod selected = (TrendPeriod) this.selectedPeriod;
            if (selected == custom) {
               HomeUiState state = (HomeUiState) this.uiState;
               Long customStart = state.getCustomTrendStart();
               long now = System.currentTimeMillis();
               Calendar monthAgo = Calendar.getInstance();
               monthAgo.setTimeInMillis(now);
               // Field 2 is Calendar.MONTH, so this moves back one month. Calendar lowers the day
               // of month when the earlier month is shorter.
               monthAgo.add(2, -1);
               long monthAgoMillis = monthAgo.getTimeInMillis();
               Calendar startCalendar = Calendar.getInstance();
               // Without a stored custom start, the picker opens one month before now.
               startCalendar.setTimeInMillis(customStart != null ? customStart.longValue() : monthAgoMillis);
               Calendar endCalendar = Calendar.getInstance();
               Long customEnd = state.getCustomTrendEnd();
               // Without a stored custom end, the end defaults to now. The listener receives this
               // calendar along with now and the dates callback.
               endCalendar.setTimeInMillis(customEnd != null ? customEnd.longValue() : now);
               Function2 onDatesSelected = (Function2) this.onCustomDatesSelected;
               Context context = (Context) this.context;
               DatePickerListener listener = new DatePickerListener(context, endCalendar, now, onDatesSelected);
               // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, which is
               // also what DatePickerDialog expects.
               int year = startCalendar.get(1);
               int month = startCalendar.get(2);
               int day = startCalendar.get(5);
               DatePickerDialog dialog = new DatePickerDialog(context, listener, year, month, day);
               // Dates after the current moment cannot be picked as the start.
               dialog.getDatePicker().setMaxDate(now);
               dialog.setTitle("Choose start date");
               dialog.show();
            } else {
               ((Function1) this.onPeriodSelected).invoke(selected);
            }

            return Unit.INSTANCE;
         }
      }
   }

   public DatePickerAction(TrendPeriod selectedPeriod, Context context, HomeUiState uiState, Function2 onCustomDatesSelected, Function1 onPeriodSelected, MutableState showDialog) {
      this.kind = 1;
      this.selectedPeriod = selectedPeriod;
      this.context = context;
      this.uiState = uiState;
      this.onCustomDatesSelected = onCustomDatesSelected;
      this.onPeriodSelected = onPeriodSelected;
      this.showDialog = showDialog;
   }
}
