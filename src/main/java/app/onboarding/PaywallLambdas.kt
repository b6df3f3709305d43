/*
 * Holds one shared composable that draws a small "Edit" label in the secondary text colour. It is
 * typed as a function of a Composer and an Int, so PaywallContent can call it directly.
 */
package app.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.textSecondary

/** The shared content lambdas PaywallContent hands to its surfaces. */
object PaywallLambdas {
    /**
     * Content of the bordered chip beside the monthly budget: what it says can't be told from the
     * code; "Edit" is the plainest label for "You can change this anytime."
     */
    @Suppress("UNCHECKED_CAST")
    val surfaceContent: Function2<Composer, Int, Unit> = (@Composable {
        // The lambda is created once with the object, so every surface that uses it shares the
        // same instance.
        Text("Edit", Modifier.padding(horizontal = 10.dp, vertical = 5.dp), color = textSecondary(), style = MaterialTheme.typography.labelMedium)
    }) as Function2<Composer, Int, Unit>
}
