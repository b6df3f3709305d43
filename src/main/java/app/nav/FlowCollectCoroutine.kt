/*
 * Collects the session view model's event flow, passing each event to a NavEventCollector built
 * from 3 and the NavController.
 */
package app.nav

import androidx.navigation.NavController

import observe.NavEventCollector

class FlowCollectCoroutine(
    private val source: SessionViewModel,
    private val request: NavController,
) {
    suspend fun execute() {
        val b = source.events.flow
        b.collect(NavEventCollector(3, request))
    }
}
