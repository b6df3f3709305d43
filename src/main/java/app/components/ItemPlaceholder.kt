/*
 * Draws a loading placeholder row of two rounded grey bars. Their widths are fractions of the row,
 * so they scale with the screen.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.skeletonColor

/** A grey stand-in row shown while a list item loads: a title bar and a shorter line under it. */
@Composable
fun ItemPlaceholder() {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The title bar is 60% wide and 14 dp tall. The line below is 35% wide and 10 dp tall,
        // with 6 dp between them.
        Column(Modifier.fillMaxWidth(0.6f).height(14.dp).background(skeletonColor(), RoundedCornerShape(6.dp))) {}
        Column(Modifier.fillMaxWidth(0.35f).height(10.dp).background(skeletonColor(), RoundedCornerShape(6.dp))) {}
    }
}
