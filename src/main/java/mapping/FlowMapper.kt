/*
 * Adapts values in a coroutine Flow. It acts as a collector between an upstream emitter and the
 * downstream collector in next. The caseIndex, fixed at construction, picks one transform inside
 * emit: unwrapping a stored state, turning query rows into domain models, defaulting nullable
 * numbers, turning layout sizes or constraints into image sizes, or rewrapping paging pairs. Each
 * value is cast to the type its case expects, transformed and passed on with one suspending
 * next.emit call, so a suspended downstream holds back upstream. Several cases drop a value
 * instead of forwarding it.
 */
package mapping

import actions.DataStoreAction
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import coil3.size.Dimension
import com.galvivik.app.domain.model.CategoryTotal
import com.galvivik.app.domain.model.HistorySummary
import com.galvivik.app.domain.model.MonthlySavings
import com.galvivik.app.domain.model.SpendingEntry
import com.galvivik.app.domain.model.Tag
import app.billing.task.CategoryStats
import app.billing.task.CategoryTotal2
import app.billing.task.ExpenseDraft
import app.billing.task.HistorySummaryRow
import app.billing.task.SpendingAmountRow
import app.billing.task.TagRow
import app.dashboard.DashboardSelection
import events.EventFlow
import app.expenses.FlowCollectorWrapper
import flows.FlowCombiner
import icons.IconResources
import items.ItemEntity
import kotlinx.coroutines.flow.FlowCollector
import paging.DataStoreFlow
import paging.DataStoreFlowPair
import paging.DataStoreTransform
import paging.DataStoreWrapper
import app.auth.repository.ExpenseMapper
import app.auth.repository.SummaryLambda
import kotlin.math.roundToInt
import coil3.size.Size as CoilSize

/**
 * Each instance applies one transform. next receives every forwarded value, and caseIndex does not
 * change after construction.
 */
class FlowMapper(
    @JvmField val next: FlowCollector<Any?>,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * A value of the wrong runtime type fails at the cast with ClassCastException. For list cases
     * only the List itself is checked at the cast, so a wrong element type shows up later inside
     * map.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only a Data state is forwarded. A ReadException rethrows the exception it
                // carries to the collector, and a Final or UnInitialized state ends the flow with
                // IllegalStateException.
                when (val result = value as State<*>) {
                    is ReadException<*> -> throw result.readException
                    is Data<*> -> next.emit(result.value)
                    is Final<*>, is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542".toString())
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> next.emit((value as List<CategoryTotal2>).map { rawValue ->
                CategoryTotal(rawValue.category, rawValue.total)
            })

            // The incoming flow is wrapped in a FlowCollectorWrapper with a SummaryLambda. Both
            // receivers pass through unchanged, so downstream still works with the same UI and
            // hint receivers.
            2 -> {
                val result = value as DataStoreFlowPair
                next.emit(
                    DataStoreFlowPair(
                        FlowCollectorWrapper(
                            result.flow,
                            SummaryLambda(2, null),
                            4
                        ),
                        result.uiReceiver,
                        result.hintReceiver,
                        DataStoreTransform
                    )
                )
            }

            3 -> next.emit((value as List<CategoryTotal2>).map { rawValue ->
                CategoryTotal(rawValue.category, rawValue.total)
            })

            4 -> {
                // Copies the row's entry counts and amounts into the summary model under the
                // model's field names.
                val result = value as HistorySummaryRow
                next.emit(
                    HistorySummary(
                        entries = result.entryCount,
                        outflowEntries = result.outflowEntryCount,
                        outflow = result.outflow,
                        inflow = result.inflow
                    )
                )
            }

            5 -> next.emit((value as List<CategoryStats>).map { rawValue ->
                MonthlySavings(rawValue.monthKey, rawValue.inflow, rawValue.outflow, rawValue.incomeEntries, rawValue.expenseEntries)
            })

            6 -> next.emit((value as List<SpendingAmountRow>).map { rawValue ->
                SpendingEntry(rawValue.expenseDate, rawValue.amount)
            })

            // A null total becomes 0.0, so downstream always gets a number. Case 8 behaves the
            // same way.
            7 -> next.emit((value as Double?) ?: 0.0)
            8 -> next.emit((value as Double?) ?: 0.0)
            // Each draft is converted by ExpenseMapper.toExpense, keeping list order and size. An
            // empty list gives an empty list.
            9 -> next.emit((value as List<ExpenseDraft>).map { rawValue ->
                ExpenseMapper.toExpense(rawValue)
            })

            10 -> next.emit((value as List<ExpenseDraft>).map { rawValue ->
                ExpenseMapper.toExpense(rawValue)
            })

            // Each Tag merges the stored tag's own fields with the expense count and total
            // aggregated in the same row.
            11 -> next.emit((value as List<TagRow>).map { rawValue ->
                val tagEntity = rawValue.tag
                Tag(
                    name = tagEntity.name,
                    color = tagEntity.color,
                    icon = tagEntity.icon,
                    createdAt = tagEntity.createdAt,
                    expenseCount = rawValue.expenseCount,
                    expenseTotal = rawValue.expenseTotal,
                    id = tagEntity.id,
                    startDate = tagEntity.startDate,
                    endDate = tagEntity.endDate,
                    kind = tagEntity.kind,
                    budget = tagEntity.budget
                )
            })

            12 -> next.emit((value as List<TagRow>).map { rawValue ->
                val tagEntity = rawValue.tag
                Tag(
                    name = tagEntity.name,
                    color = tagEntity.color,
                    icon = tagEntity.icon,
                    createdAt = tagEntity.createdAt,
                    expenseCount = rawValue.expenseCount,
                    expenseTotal = rawValue.expenseTotal,
                    id = tagEntity.id,
                    startDate = tagEntity.startDate,
                    endDate = tagEntity.endDate,
                    kind = tagEntity.kind,
                    budget = tagEntity.budget
                )
            })

            // The number is truncated to Int before scaling, so 2.7 gives 2000L and 5 gives 5000L.
            // Multiplying by a Long literal makes the product a Long, so it cannot overflow Int.
            13 -> next.emit((value as Number).toInt() * 1000L)
            14 -> {
                // Null values are skipped rather than forwarded, so downstream never receives null
                // from this case.
                if (value != null) {
                    next.emit(value)
                }
            }
            15 -> next.emit((value as List<ItemEntity>).map { rawValue -> rawValue.toItem() })
            // Only the first entity is converted. An empty list emits null.
            16 -> next.emit((value as List<ItemEntity>).firstOrNull()?.toItem())
            17 -> {
                val result = value as Size
                // An unspecified Size carries no measured dimensions, so the original image size
                // is requested.
                val coilSize = if (result.isUnspecified) {
                    CoilSize.ORIGINAL
                } else {
                    val defaultDimension = Dimension.Undefined
                    // Both sides must be at least 0.5 so that rounding gives at least one pixel.
                    // Otherwise nothing is emitted, and a NaN side also fails this check. For
                    // example, 120.4 by 80.6 gives Pixels(120) by Pixels(81), and an infinite
                    // width passes the check but becomes Undefined.
                    val size = if (result.width >= 0.5 && result.height >= 0.5) {
                        CoilSize(
                            if (result.width.isFinite()) Dimension.Pixels(result.width.roundToInt()) else defaultDimension,
                            if (result.height.isFinite()) Dimension.Pixels(result.height.roundToInt()) else defaultDimension
                        )
                    } else {
                        null
                    }
                    size
                }
                if (coilSize != null) {
                    next.emit(coilSize)
                }
            }

            18 -> {
                val coilSize = (value as Constraints).let { result ->
                    val defaultDimension = Dimension.Undefined
                    // Zero constraints emit nothing. Otherwise each bounded side uses its maximum
                    // in pixels and an unbounded side becomes Undefined. For example, maxWidth 300
                    // with unbounded height gives Pixels(300) by Undefined.
                    val size = if (result.isZero) {
                        null
                    } else {
                        CoilSize(
                            if (result.hasBoundedWidth) {
                                Dimension.Pixels(result.maxWidth)
                            } else {
                                defaultDimension
                            },
                            if (result.hasBoundedHeight) {
                                Dimension.Pixels(result.maxHeight)
                            } else {
                                defaultDimension
                            }
                        )
                    }
                    size
                }
                if (coilSize != null) {
                    next.emit(coilSize)
                }
            }

            // The selection is resolved through IconResources and the result is forwarded as is.
            19 -> next.emit(IconResources.resolve(value as DashboardSelection))
            20 -> {
                // Builds a new pair whose flow combines a DataStoreFlow on this wrapper, wrapped
                // with the cached events' downstream flow, and a FundConverter. The receivers come
                // from the wrapper's parent, and DataStoreAction(17, result) fills the last slot.
                val result = value as DataStoreWrapper
                next.emit(
                    DataStoreFlowPair(
                        FlowCombiner(
                            FlowCollectorWrapper(
                                DataStoreFlow(result, null),
                                result.cachedEvents.downstream as EventFlow,
                            ),
                            FundConverter(result, null, 2),
                        ),
                        result.parent.uiReceiver,
                        result.parent.hintReceiver,
                        DataStoreAction(17, result),
                    )
                )
            }
            else -> {
                // Any caseIndex above 20 or below 0 lands here. The value must be a Pair, and only
                // a non-null second element is forwarded.
                val result = (value as Pair<*, *>).second
                if (result != null) {
                    next.emit(result)
                }
            }
        }
    }
}
