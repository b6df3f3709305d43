package app.ui.paywall

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Body of the Plus features card: one row per feature, with a spacer between rows.
val sectionCardContent: @Composable ColumnScope.() -> Unit = {
    plusFeatures.forEachIndexed { index, feature ->
        PlusFeatureRow(feature)
        // The spacer goes only between rows: three features give two spacers and none after the
        // last.
        if (index != plusFeatures.lastIndex) {
            Spacer(Modifier.height(2.dp))
        }
    }
}
