/*
 * Layout and pointer-input node that hands every pointer event and each b0 call to one inner G_2
 * node built in the constructor, stores a flag from G's state, and measures its child larger than
 * the size it reports. Intrinsic sizes are delegated to k2.a_2 helpers.
 */
package J;

import B.b0_2;

import B0.G_2;
import B0.i_2;
import B0.j;

import F0.H_2;
import F0.J_2;
import F0.K_2;
import F0.T_2;
import F0.p_2;

import H0.n_2;
import H0.q0_2;
import H0.z_2;

import O3.h_2;

import m6.t_2;

import n0.q_2;

public final class c_2 extends n_2 implements z_2, q0_2, n0.c_2 {
    public boolean L;
    public z6.Function0 K;
    public final G_2 M;

    public c_2(z6.Function0 callback) {
        this.K = callback;
        b_2 pointerHandler = new b_2(this, null);
        // value unused
        i_2 initialEvent = B0.z_2.a;
        G_2 pointerNode = new G_2(null, null, null, pointerHandler);
        // The node goes through z0 before being kept in M, so H and b0 forward to that same node.
        z0(pointerNode);
        this.M = pointerNode;
    }

    @Override
    public final void G(q_2 state) {
        this.L = state.a();
    }

    @Override
    public final void H(i_2 event, j pass, long bounds) {
        this.M.H(event, pass, bounds);
    }

    @Override
    public final boolean U() {
        return true;
    }

    @Override
    public final void Z() {
        b0();
    }

    @Override
    public final void b0() {
        this.M.b0();
    }

    @Override
    public final int b(p_2 scope, H_2 measurable, int size) {
        return k2.a_2.f(this, scope, measurable, size);
    }

    @Override
    public final int c(p_2 scope, H_2 measurable, int size) {
        return k2.a_2.i(this, scope, measurable, size);
    }

    @Override
    public final int f(p_2 scope, H_2 measurable, int size) {
        return k2.a_2.l(this, scope, measurable, size);
    }

    @Override
    public final int g(p_2 scope, H_2 measurable, int size) {
        return k2.a_2.c(this, scope, measurable, size);
    }

    @Override
    public final J_2 h(K_2 scope, H_2 measurable, long constraints) {
        // Both paddings come from the handwriting a_2 values and become ints through scope.N; each
        // applies on both sides, hence the doubled totals.
        int verticalPadding = scope.N(androidx.compose.foundation.text.handwriting.a_2.a);
        int horizontalPadding = scope.N(androidx.compose.foundation.text.handwriting.a_2.b);
        int horizontalTotal = 2 * horizontalPadding;
        int verticalTotal = 2 * verticalPadding;
        T_2 placeable = measurable.b(h_2.X(horizontalTotal, verticalTotal, constraints));
        // The totals are taken off the placeable: horizontalPadding 8 and verticalPadding 4 with
        // v_3 of 116 and w of 58 report 100 by 50, and b0_2 gets both paddings to place the child.
        return scope.V(placeable.v_3 - horizontalTotal, placeable.w - verticalTotal, t_2.v, new b0_2(placeable, horizontalPadding, verticalPadding, 1));
    }

    @Override
    public final boolean i0() {
        return false;
    }

    @Override
    public final void m() {
        b0();
    }
}
