/*
 * Bundles plan, expiry and AI limits. The defaults give a free plan with limit 30.
 */
package com.galvivik.app.domain.model

data class Entitlements(
    val plan: Plan = Plan.FREE,
    val planExpiresAt: String? = null,
    val aiDailyLimit: Int = 30,
    val freeAiDailyLimit: Int = 30,
    val canUseOwnKey: Boolean = false,
) {
    val isPlus: Boolean get() = plan.isPlus
}
