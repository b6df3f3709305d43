// Stand-in: W0.B_2 is androidx.compose.ui.text.input.TextFieldValue (a = annotatedString, b = selection).
package W0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

typealias B_2 = TextFieldValue

/** annotatedString */
val TextFieldValue.a: AnnotatedString get() = annotatedString
/** selection */
val TextFieldValue.b: TextRange get() = selection
