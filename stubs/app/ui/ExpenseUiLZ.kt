// Stand-in: app.ui.checkIcon is androidx.compose.material.icons.Icons.Rounded.Check; app.ui.expenseIcon is taken as
// Icons.Rounded.ArrowDownward (the expense counterpart of the income arrowUpwardIcon; a guess).
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.Check
import androidx.compose.ui.graphics.vector.ImageVector

fun checkIcon(): ImageVector = Icons.Rounded.Check
fun expenseIcon(): ImageVector = Icons.Rounded.ArrowDownward
