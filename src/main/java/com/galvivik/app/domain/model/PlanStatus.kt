/*
 * Holds entitlements, defaulting to a default-constructed Entitlements when none is given.
 */
package com.galvivik.app.domain.model

data class PlanStatus(
    val entitlements: Entitlements = Entitlements(),
)
