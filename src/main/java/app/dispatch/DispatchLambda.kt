package app.dispatch

import I0.a1_2
import W.u_2
import android.os.CancellationSignal
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import androidx.compose.runtime.State

/**
 * One-argument lambda shared by many call sites: [kind] selects the body,
 * [receiver] and [captured] hold the two values that body captured.
 */
class DispatchLambda(
    val receiver: Any?,
    val kind: Int,
    val captured: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 15 always takes its captured value from v.B0_2.a, so only the body changes between
     * instances built this way.
     */
    constructor(action: (Any?, Any?) -> Any?) : this(
        receiver = action,
        kind = 15,
        captured = v.B0_2.a
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? { when (kind) {
        // kind 0: passes the value to the receiver, then adds it to the optional captured set
        0 -> {
            (receiver as u_2).A(value)
            (captured as s.C_2?)?.a(value)
            return Unit
        }
        // kind 1: describes an edit command, marking the receiver's command with " > "
        1 -> {
            val command = value as W0.i_2
            // Identity is compared, not equality, so only the exact receiver instance gets the
            // marker.
            val prefix = if (receiver as W0.i_2? === command) " > " else "   "
            return prefix + when (command) {
                is W0.a_2 -> "CommitTextCommand(text.length=${command.a.v.length}, newCursorPosition=${command.b})"
                is W0.z_2 -> "SetComposingTextCommand(text.length=${command.a.v.length}, newCursorPosition=${command.b})"
                is W0.y_2, is W0.g_2, is W0.h_2, is W0.A_2 -> command.toString()
                is W0.k_2 -> "FinishComposingTextCommand()"
                is W0.f_2 -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
        }
        // kind 2: navigation options; pops up to the start destination unless the
        // receiver's hierarchy already contains the current destination's parent
        2 -> {
            val builder = value as e2.G_2
            val options = builder.a
            options.g = 0
            options.h = 0
            options.i = -1
            options.j = -1
            val destination = receiver as e2.w_2
            if (destination is e2.z_2) {
                val controller = captured as e2.C_2
                for (node in N2.e_2.K(destination)) {
                    val current = (controller.g.o() as e2.k_2?)?.w
                    if (node == current?.w) return Unit
                }
                val startIterator = G6.k_2.x0(e2.b_2.D, controller.g()).iterator()
                // An empty sequence throws here instead of leaving builder.d unset.
                if (!startIterator.hasNext()) {
                    throw NoSuchElementException("Sequence is empty.")
                }
                // The loop keeps only the last element, so a sequence of three destinations yields
                // the third one's B.
                var startDestination: Any?
                do {
                    startDestination = startIterator.next()
                } while (startIterator.hasNext())
                builder.d = (startDestination as e2.w_2).B
                builder.f = false
                val popUpTo = e2.T_2()
                popUpTo.b = true
                // popUpTo.b is set to true before both fields are copied, so builder.g is always
                // true on this path and builder.f ends as popUpTo.a.
                builder.f = popUpTo.a
                builder.g = popUpTo.b
            }
            return Unit
        }
        // kind 3: receiver is f1.s_2, captured is its position provider
        3 -> {
            val containerLayout = receiver as f1.s_2
            containerLayout.setPositionProvider(captured as f1.v_2)
            containerLayout.n()
            return f1.f_2()
        }
        // kind 4: moves the receiver's observer from its old owner to the captured owner
        4 -> {
            val componentOwner = receiver as e2.C_2
            val owner = captured as androidx.lifecycle.v_2
            // Nothing happens when the same owner is passed again, so the observer is never
            // registered twice with one owner.
            if (owner != componentOwner.o) {
                val previous = componentOwner.o
                val observer = componentOwner.s_3
                // The observer is removed from the previous owner before the new one is stored, so
                // at most one owner holds it; a null previous owner skips the removal.
                previous?.i()?.n(observer)
                componentOwner.o = owner
                owner.i().g(observer)
            }
            return f2.s_2(0)
        }
        // kind 5: disposal result for the receiver state and captured value
        5 -> {
            return B.C0_2(receiver as State, 8, captured as f2.i_2)
        }
        // kind 6: places the receiver at the origin with the captured node's layer index
        6 -> {
            val scope = value as F0.S_2
            val zIndex = (captured as i0.u_2).I
            // Kinds 6 and 12 place at offset (0, 0) plus the placeable's own z offset and differ
            // only in where the layer index comes from.
            val position = H6.l_2.l(0, 0)
            val placeable = receiver as F0.T_2
            F0.S_2.a(scope, placeable)
            placeable.d0(c1.h_2.c(position, placeable.z), zIndex, null)
            return Unit
        }
        // kind 7: key for an index; a placeholder when there is no key function or no item
        7 -> {
            val index = (value as Number).toInt()
            val keyOf = receiver as ((Any?) -> Any?)?
            return if (keyOf == null) {
                i2.i_2(index)
            } else {
                val item = (captured as LazyPagingItems<*>).e(index)
                if (item == null) i2.i_2(index) else keyOf(item)
            }
        }
        // kind 8: completes the receiver's future from the captured deferred or the failure
        8 -> {
            val exception = value as Throwable?
            val completer = receiver as g1.h_2
            if (exception != null) {
                if (exception is CancellationException) {
                    completer.d = true
                    val state = completer.b
                    if (state != null && state.w.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } else {
                    completer.d = true
                    val state = completer.b
                    if (state != null && state.w.k(exception)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                }
            } else {
                // A null exception means the deferred finished normally, so reading its result
                // here does not wait.
                val result = (captured as J6.G_2).h()
                completer.d = true
                val state = completer.b
                if (state != null && state.w.j(result)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
            return Unit
        }
        // kind 9: places the receiver with the captured node's layer block
        9 -> {
            val scope = value as F0.S_2
            val layerBlock = (captured as p0.o_2).I
            F0.S_2.j(scope, receiver as F0.T_2, layerBlock)
            return Unit
        }
        // kind 10: places the receiver with the captured modifier's layer block
        10 -> {
            val scope = value as F0.S_2
            val layerBlock = (captured as p0.S_2).Y
            F0.S_2.j(scope, receiver as F0.T_2, layerBlock)
            return Unit
        }
        // kind 11: cancels the optional signal, then the captured job
        11 -> {
            (receiver as CancellationSignal?)?.cancel()
            (captured as J6.h0_2).d(null)
            return Unit
        }
        // kind 12: places the receiver at the origin with the captured state's layer index
        12 -> {
            val scope = value as F0.S_2
            val zIndex = (captured as u.t_2).c.h()
            val position = H6.l_2.l(0, 0)
            val placeable = receiver as F0.T_2
            F0.S_2.a(scope, placeable)
            placeable.d0(c1.h_2.c(position, placeable.z), zIndex, null)
            return Unit
        }
        // kind 13: animation spec for the segment's sizes, or the default spec
        13 -> {
            val segment = value as v.q0_2
            val scope = receiver as u.l_2
            val initialState = scope.d.e(segment.a()) as State?
            val initialSize = if (initialState != null) (initialState.value as c1.j).a else 0L
            val targetState = scope.d.e(segment.c()) as State?
            val targetSize = if (targetState != null) (targetState.value as c1.j).a else 0L
            val sizeTransform = (captured as u.k_2).w.value as u.S_2?
            if (sizeTransform != null) {
                val spec = sizeTransform.b.invoke(c1.j(initialSize), c1.j(targetSize)) as v.B_2?
                if (spec != null) {
                    return spec
                }
            }
            // This default applies both when no transform is set and when the transform returns
            // null.
            return v.d_2.q(0.0f, 0.0f, null, 7)
        }
        // kind 14: registers the captured animation with the receiver
        14 -> {
            val transition = receiver as v.J_2
            val animations = transition.a
            val animation = captured as v.G_2
            animations.c(animation)
            transition.b.value = true
            return B.C0_2(transition, 9, animation)
        }
        // kind 15: hands the current value and converted velocity to the receiver
        15 -> {
            // The captured converter maps the stored velocity before the body sees it, and the
            // body's own result is dropped.
            val body = receiver as (Any?, Any?) -> Any?
            val container = value as v.k_2
            val current = container.e.value
            val velocity = (captured as v.A0_2).b.invoke(container.f)
            body.invoke(current, velocity)
            return Unit
        }
        // kind 16: starts the captured transition's coroutine undispatched in the receiver scope
        16 -> {
            val start = CoroutineStart.UNDISPATCHED
            val block = v.t0_2(captured as v.u0_2, null)
            J6.D_2.v(receiver as CoroutineScope, null, start, block, 1)
            return f2.s_2(1)
        }
        // kind 17: adds the captured child to the receiver
        17 -> {
            val transition = receiver as v.u0_2
            val children = transition.j
            val child = captured as v.u0_2
            children.add(child)
            return B.C0_2(transition, 10, child)
        }
        // kind 18: disposal result for the receiver and captured value
        18 -> {
            return B.C0_2(receiver as v.u0_2, 11, captured as v.p0_2)
        }
        // kind 19: adds the captured animation to the receiver
        19 -> {
            val transition = receiver as v.u0_2
            val animations = transition.i
            val animation = captured as v.s0_2
            animations.add(animation)
            return B.C0_2(transition, 12, animation)
        }
        // kind 20: draws the content, then the receiver's path with the captured brush
        20 -> {
            val drawScope = value as H0.J_2
            drawScope.b()
            r0.d_2.h(drawScope, (receiver as p0.G_2).a, captured as p0.p_2, 0.0f, null, 60)
            return Unit
        }
        // kind 21: draws the content, then the receiver path with the captured brush
        21 -> {
            val drawScope = value as H0.J_2
            drawScope.b()
            r0.d_2.h(drawScope, receiver as p0.K_2, captured as p0.p_2, 0.0f, null, 60)
            return Unit
        }
        // kind 22: passes the captured value to the receiver
        22 -> {
            (receiver as A.l_2).b(captured as A.k_2)
            return Unit
        }
        // kind 23: removes the captured value from the receiver's vector
        23 -> {
            ((receiver as b4.e0_2).v_3 as Y.d_2).p(captured as y.h_2)
            return Unit
        }
        // kind 24: feeds the change to the tracker, sends the clamped velocity, then resets the tracker
        24 -> {
            val change = value as B0.s_2
            val tracker = receiver as C0.c_2
            g4.b_2.v(tracker, change)
            val local = I0.s0_2.q
            val node = captured as y.L_2
            val maxVelocity = (H0.f_2.i(node, local) as a1_2).a()
            val maximumVelocity = B6.a_2.d(maxVelocity, maxVelocity)
            // The negated comparisons also reject NaN, since NaN > 0 is false; a zero, negative or
            // NaN limit on either axis fails before any velocity is computed.
            if (!(c1.o_2.b(maximumVelocity) > 0.0f) || !(c1.o_2.c(maximumVelocity) > 0.0f)) {
                M3.a_2.t0("maximumVelocity should be a positive value. You specified=" + c1.o_2.g(maximumVelocity))
                throw NullPointerException()
            }
            val xTracker = tracker.a
            val velocityX = xTracker.b(c1.o_2.b(maximumVelocity))
            val yTracker = tracker.b
            val velocity = B6.a_2.d(velocityX, yTracker.b(c1.o_2.c(maximumVelocity)))
            m6.j.D(xTracker.e as Array<C0.a_2?>, null)
            xTracker.c = 0
            m6.j.D(yTracker.e as Array<C0.a_2?>, null)
            yTracker.c = 0
            tracker.c = 0L
            val channel = node.O
            // With no channel the velocity is still computed and the tracker still cleared, so the
            // next gesture starts from empty history either way.
            if (channel != null) {
                // A NaN axis is sent as 0, so a tracker with too few samples yields no movement
                // rather than NaN on that axis.
                val sent = B6.a_2.d(
                    if (c1.o_2.b(velocity).isNaN()) 0.0f else c1.o_2.b(velocity),
                    if (!c1.o_2.c(velocity).isNaN()) c1.o_2.c(velocity) else 0.0f
                )
                channel.r(y.u_2(sent))
            }
            return Unit
        }
        // kind 25: drags the receiver's state by the delta along the captured node's orientation
        25 -> {
            val delta = (value as y.s_2).a
            val node = captured as y.Q
            val oriented = o0.c_2.j(if (node.X) -1.0f else 1.0f, delta)
            val orientation = node.T
            val amount = if (orientation == y.V_2.Vertical) o0.c_2.e(oriented) else o0.c_2.d(oriented)
            val state = (receiver as T.t_2).a
            val dragScope = state.n
            val target = state.f(amount)
            val dragState = dragScope.a
            dragState.j.i(target)
            // The second value is zeroed after each drag step, separately from the target set just
            // above.
            dragState.k_3.i(0.0f)
            return Unit
        }
        // kind 26: scrolls by the delta, through the overscroll handler when one applies
        26 -> {
            // Only the axis matching the orientation is kept; the other is set to 0, so a
            // horizontal node scrolls by X alone.
            val delta = (value as y.s_2).a
            val offset = if ((captured as y.z0_2).d == y.V_2.Horizontal) {
                o0.c_2.a(delta, 0.0f, 1)
            } else {
                o0.c_2.a(delta, 0.0f, 2)
            }
            val scrollingLogic = (receiver as y.w0_2).a
            // g is set to 1 before either branch, and the overscroll branch passes it on.
            scrollingLogic.g = 1
            val overscroll = scrollingLogic.b
            // The overscroll handler is used only when one exists and either check on
            // scrollingLogic.a returns true; otherwise the plain scroll path runs.
            if (overscroll != null && (scrollingLogic.a.d() || scrollingLogic.a.a())) {
                overscroll.d(offset, scrollingLogic.g, scrollingLogic.j)
            } else {
                y.z0_2.a(scrollingLogic, scrollingLogic.h, offset, 1)
            }
            return Unit
        }
        // remaining kind: hands the receiver's pending amount to the captured callback and clears it
        else -> {
            // The pending amount is cleared before the callback runs, so a callback that triggers
            // this again sees 0 rather than resending the same amount.
            val stub = receiver as y.a1_2
            val pending = stub.e
            stub.e = 0f
            val callback = captured as (Any?) -> Any?
            callback.invoke(pending)
            return Unit
        }
    }
} }
