/*
 * Holds one immutable snapshot of the insights screen: three optional server responses, the
 * insights list, and flags for loading and for the expanded section.
 */
package app.expenses2

import com.galvivik.app.data.remote.dto.BriefingResponse
import com.galvivik.app.data.remote.dto.SpendTrendResponse
import com.galvivik.app.data.remote.dto.WhereDidMoneyGoResponse

data class AiInsightsState(
    val briefing: BriefingResponse?,
    val insights: List<*>,
    val insightsLoading: Boolean,
    val trend: SpendTrendResponse?,
    val wdmgExpanded: Boolean,
    val wdmgLoading: Boolean,
    val whereDidMoneyGo: WhereDidMoneyGoResponse?,
)
