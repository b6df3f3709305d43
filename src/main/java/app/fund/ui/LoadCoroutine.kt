/*
 * Suspends by passing its scope and a GestureLambda built from repository and 3 to Y0_2.d.
 */
package app.fund.ui

import app.expense.ui.GestureLambda
import B0.G_2
import y.Y0_2

class LoadCoroutine(@JvmField val repository: n0.g_2) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        Y0_2.d(scope, GestureLambda(repository, 3))
    }
}
