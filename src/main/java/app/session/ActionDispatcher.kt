/*
 * Each value collected here runs one behaviour picked by kind, which is fixed at construction
 * along with target and argument. Each branch casts target and argument to the types that
 * behaviour needs, so the creator must pass matching objects or the cast fails on the first emit.
 * Some branches forward a derived value to target as the next collector. Others change state held
 * in target, such as refs, nodes or value holders, and that state carries over between emissions.
 * Kind 3 goes through onSubscriptionCount, which keeps its started flag in target.
 */
package app.session

import android.util.Log
import animation.Animatable
import back.BackEvent
import com.galvivik.app.domain.model.FundContribution
import com.galvivik.app.domain.model.Plan
import geometry.Offset
import graphics.Color
import interaction.Cancel
import interaction.Interaction
import interaction.Press
import interaction.PressInteraction
import interaction.Release
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layer.StateLayer
import magnifier.AnimateToTarget
import material.PressStateNode
import nodes.NodeInvalidation
import paging.GenerationalViewportHint
import paging.LoadType
import paging.PageEvent
import paging.PageFetcherSnapshot
import paging.PagingData
import paging.PresentPageEvent
import preferences.MutablePreferences
import presenter.PagingDataPresenter
import ripple.RippleAlpha
import ripple.RippleIndication
import ripple.RippleNode
import ripple.Ripples
import ripple.ViewRippleIndication
import sessions.SessionData
import sessions.SessionDataKeys
import state.MutableFloatValue
import state.MutableValueState
import tracking.TrackedOwner
import util.isSpecified

/**
 * Flow collector whose reaction to each value is chosen by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : FlowCollector<Any?> {

    /** Sends [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or less are ignored. The BooleanRef persists across calls, so START is
        // sent at most once per ref, even if the count falls to zero and rises again.
        if (count > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                // The flag is set before the suspending emit, so a call that arrives while emit is
                // suspended already sees it as set.
                started.element = true
                (argument as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Each new state goes to the tracker together with the owner fixed at construction.
            0 -> (target as SessionStateTracker).onStateChanged(argument as TrackedOwner, value as SessionState)
            1 -> {
                // Animates to the new position when only the vertical coordinate changes, otherwise snaps.
                val targetOffset = value as Offset
                val animatable = target as Animatable
                // For example, moving from (10, 5) to (10, 20) animates in the argument scope.
                // Moving to (30, 5) snaps, because y is unchanged. An unspecified offset on either
                // side also snaps.
                if ((animatable.value as Offset).isSpecified && targetOffset.isSpecified &&
                    (animatable.value as Offset).y != targetOffset.y
                ) {
                    (argument as CoroutineScope).launch(block = AnimateToTarget(animatable, targetOffset))
                } else {
                    // snapTo runs inside emit, while the animated path is launched and lets
                    // collection continue at once.
                    animatable.snapTo(targetOffset)
                }
            }
            2 -> {
                // Records an exception thrown downstream before rethrowing it.
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (argument as Ref.ObjectRef<Throwable?>).element = e
                    // The ObjectRef keeps the failure for the creator to inspect later. Rethrowing
                    // leaves the flow's own failure unchanged.
                    throw e
                }
            }
            // Numbers of any type are converted with toInt, so fractions are truncated.
            3 -> onSubscriptionCount((value as Number).toInt())
            4 -> {
                val interaction = value as Interaction
                val indication = target as RippleIndication
                // On a press, the ripple container is looked up from the owner view once and
                // cached on the indication. Later presses reuse it.
                if (interaction is Press) {
                    val viewIndication = indication as ViewRippleIndication
                    var container = viewIndication.rippleContainer
                    if (container == null) {
                        container = Ripples.findContainer(viewIndication.ownerView)
                        viewIndication.rippleContainer = container
                    }
                    val hostView = container.getRippleHostView(viewIndication)
                    hostView.addRipple(
                        interaction,
                        viewIndication.bounded,
                        viewIndication.rippleSize,
                        viewIndication.rippleRadius,
                        (viewIndication.color.value as Color).value,
                        (viewIndication.rippleAlpha.value as RippleAlpha).pressedAlpha,
                        viewIndication.onInvalidateRipple,
                    )
                    // Storing the host view lets a later Release or Cancel find it and remove the
                    // ripple. If none is stored, the safe call does nothing.
                    viewIndication.rippleHostView.value = hostView
                } else if (interaction is Release || interaction is Cancel) {
                    (indication as ViewRippleIndication).rippleHostView.value?.removeRipple()
                } else {
                    (indication.stateLayer as StateLayer).handleInteraction(interaction, argument as CoroutineScope)
                }
            }
            5 -> {
                val interaction = value as Interaction
                val node = target as RippleNode
                // Press interactions are queued while the node has no valid size. Other
                // interactions go to a state layer created on first use, and the node's draw is
                // invalidated when that layer is created.
                if (interaction is PressInteraction) {
                    // Press interactions wait until the node has a valid size.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.bounded, node.rippleAlpha)
                        NodeInvalidation.invalidateDraw(node)
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, argument as CoroutineScope)
                }
            }
            6 -> {
                // Sums contributions per month over the last six months; withdrawals count negative.
                val contributions = value as List<FundContribution>
                val currentTimeMillis = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = currentTimeMillis
                // The window starts at year*12 + month - 5. In year 10 with month 5, that gives
                // 120. A contribution in year 10, month 2 gets index 122 - 120 = 2. One in year 9,
                // month 11 gets index -1 and is skipped.
                val firstMonth = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) - 5
                val totals = DoubleArray(6)
                for (contribution in contributions) {
                    val contributionCalendar = Calendar.getInstance()
                    contributionCalendar.timeInMillis = contribution.date
                    val index = contributionCalendar.get(Calendar.YEAR) * 12 +
                        contributionCalendar.get(Calendar.MONTH) - firstMonth
                    // Contributions older than the window, or in months after the current one, are
                    // dropped.
                    if (index >= 0 && index < 6) {
                        val total = totals[index]
                        // Only the exact type "withdrawal" is negated. Every other type is added
                        // as it is.
                        val isWithdrawal = contribution.type == "withdrawal"
                        var amount = contribution.amount
                        if (isWithdrawal) {
                            amount = -amount
                        }
                        totals[index] = total + amount
                    }
                }
                // The result always has six entries, oldest month first, with 0.0 for months that
                // have no contributions.
                val monthlyTotals = ArrayList<Double>(6)
                for (month in 0 until 6) {
                    monthlyTotals.add(totals[month])
                }
                (target as FlowCollector<Any?>).emit(monthlyTotals)
            }
            7 -> {
                // Tracks how many presses are active and updates the node's pressed flag.
                val interaction = value as Interaction
                // The IntRef carries the count between emissions. Interactions other than press,
                // release or cancel leave the count unchanged, but the comparison below still
                // runs.
                val pressCount = target as Ref.IntRef
                if (interaction is Press) {
                    pressCount.element = pressCount.element + 1
                } else if (interaction is Release || interaction is Cancel) {
                    pressCount.element = pressCount.element - 1
                }
                val pressed = pressCount.element > 0
                val node = argument as PressStateNode
                // The node is invalidated only when the flag flips, so extra presses while already
                // pressed cause no redraw.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeInvalidation.invalidateNode(node)
                }
            }
            8 -> {
                // The companion in argument turns the string into a Plan, which is emitted
                // downstream.
                val plan = (argument as Plan.Companion).fromValue(value as String)
                (target as FlowCollector<Any?>).emit(plan)
            }
            9 -> {
                // Every back event sets the flag to true and publishes its progress to the float
                // value.
                val backEvent = value as BackEvent
                (target as MutableValueState).value = true
                (argument as MutableFloatValue).set(backEvent.progress)
            }
            // Each viewport hint starts a load of the LoadType fixed at construction.
            10 -> PageFetcherSnapshot.doLoad(
                target as PageFetcherSnapshot,
                argument as LoadType,
                value as GenerationalViewportHint,
            )
            11 -> {
                val event = value as PageEvent
                // The message string is built only when verbose logging is enabled for the Paging
                // tag.
                if (Log.isLoggable("Paging", Log.VERBOSE)) {
                    val message = "Collected $event"
                    Log.v("Paging", message, null)
                }
                val presenter = target as PagingDataPresenter
                // emit suspends until the presenter's main context has finished handling the
                // event.
                withContext(presenter.mainContext, PresentPageEvent(event, presenter, argument as PagingData))
            }
            else -> {
                val preferences = value as MutablePreferences
                // The SESSION_ID entry is read as a nullable String, wrapped in SessionData and
                // sent to the downstream collector.
                val sessionData = SessionData(preferences.get(SessionDataKeys.SESSION_ID) as String?)
                (target as FlowCollector<Any?>).emit(sessionData)
            }
        }
    }
}
