/*
 * Lays out the plan cards for the chosen settings tab, and each card passes its plan to the
 * navController callback. Tab 0 shows budget and appearance, and every other index shows security,
 * sync and privacy.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.SettingsSectionsContent(
    selectedTabIndex: Int,
    navController: (PlanType) -> Unit,
) = when (selectedTabIndex) {
    0 -> {
        renderPlanCard(
            plan = PlanType.BUDGET,
            navController = navController,
        )
        // The appearance and privacy cards pass supabaseActivity = false; the other cards keep
        // renderPlanCard's default.
        renderPlanCard(
            plan = PlanType.APPEARANCE,
            navController = navController,
            supabaseActivity = false,
        )
    }
    else -> {
        renderPlanCard(
            plan = PlanType.SECURITY,
            navController = navController,
        )
        renderPlanCard(
            plan = PlanType.SYNC,
            navController = navController,
        )
        renderPlanCard(
            plan = PlanType.PRIVACY,
            navController = navController,
            supabaseActivity = false,
        )
    }
}
