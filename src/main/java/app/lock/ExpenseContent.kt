/*
 * Draws a full-screen lock panel with the logo, a fingerprint icon and a single button that calls
 * onUnlock. It keeps no state, so the caller decides when to show the panel and when to remove it.
 */
package app.lock

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Fingerprint
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.BrandLogo

/**
 * The app lock: covers the whole screen until biometric unlock succeeds. onUnlock shows the
 * prompt again; back does nothing while locked.
 */
@Composable
fun ExpenseContent(onUnlock: () -> Unit) {
    // Always enabled with an empty body, so back presses are consumed while this is composed
    // instead of leaving the locked screen.
    BackHandler(enabled = true) { }
    // fillMaxSize with an opaque background hides everything drawn beneath.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BrandLogo()
        Spacer(modifier = Modifier.height(28.dp))
        // The icon has no content description; the button's text carries the meaning.
        Icon(
            imageVector = Icons.Rounded.Fingerprint,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Each tap calls onUnlock again; the panel counts no attempts.
        Button(onClick = onUnlock) { Text("Unlock RAAS") }
    }
}
