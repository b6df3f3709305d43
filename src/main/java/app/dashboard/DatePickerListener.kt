package app.dashboard

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import java.util.Calendar

/**
 * The custom trend range after its start day is picked (DatePickerAction): asks for the end day,
 * from [endCalendar], between the start and [now], then hands both (millis) to [onDatesSelected].
 */
class DatePickerListener(
    private val context: Context,
    private val endCalendar: Calendar,
    private val now: Long,
    private val onDatesSelected: Function2<Any?, Any?, Any?>,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val start = Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) }.timeInMillis
        val dialog = DatePickerDialog(context, { _, y, m, d ->
            onDatesSelected(start, Calendar.getInstance().apply { clear(); set(y, m, d) }.timeInMillis)
        }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.minDate = start
        dialog.datePicker.maxDate = now
        dialog.show()
    }
}
