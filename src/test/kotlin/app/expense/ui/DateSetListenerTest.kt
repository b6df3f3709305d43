package app.expense.ui

import app.voice.VoiceEntryViewModel
import com.galvivik.app.TestGraph
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A date picked for the voice draft moves its day and keeps its time of day. */
@RunWith(RobolectricTestRunner::class)
class DateSetListenerTest {
    private val graph = TestGraph()

    @After
    fun tearDown() = graph.stop()

    @Test
    fun pickedDateKeepsTheTimeOfDay() {
        val vm = graph.viewModel<VoiceEntryViewModel>()
        val before = Calendar.getInstance().apply { set(2025, 5, 10, 14, 35, 20) }
        vm.updateEditExpenseDate(before.timeInMillis)

        DateSetListener(vm, vm.uiState.value, 1).onDateSet(null, 2024, 0, 31)

        val after = Calendar.getInstance().apply { timeInMillis = vm.uiState.value.editExpenseDate }
        assertEquals(listOf(2024, 0, 31, 14, 35, 20), listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND).map(after::get))
    }
}
