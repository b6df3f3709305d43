// Stand-in: F0.j is androidx.compose.ui.layout.ContentScale.Companion (a = Crop, b = Fit: its fields in declaration
// order, as the other Companion stand-ins read them; b, which app/ui/ask/ExpenseSectionLambda.kt passes as an Image contentScale, is a reading of that order).
package F0

import androidx.compose.ui.layout.ContentScale

object j {
    @JvmField
    val a: ContentScale = ContentScale.Crop

    @JvmField
    val b: ContentScale = ContentScale.Fit
}
