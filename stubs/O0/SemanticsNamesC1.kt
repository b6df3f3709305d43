// Stand-in: O0.j is androidx.compose.ui.semantics.SemanticsPropertyReceiver; O0.s_2 is SemanticsPropertiesKt as R8
// left it: d = contentDescription setter, e = role setter on the packed Role int (0 Button, 1 Checkbox, 2 Switch,
// 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList).
package O0

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

typealias j = SemanticsPropertyReceiver

object s_2 {
    /** receiver.contentDescription = value */
    @JvmStatic fun d(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }

    /** receiver.role = Role(value) */
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: Int) {
        // Values outside 0 to 6 throw IllegalStateException here, unlike Compose, whose role
        // setter stores any packed Role int.
        receiver.role = when (value) {
            0 -> Role.Button; 1 -> Role.Checkbox; 2 -> Role.Switch; 3 -> Role.RadioButton
            4 -> Role.Tab; 5 -> Role.Image; 6 -> Role.DropdownList; else -> error("role $value")
        }
    }
}
