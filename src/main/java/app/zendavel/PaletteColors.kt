/*
 * Picks a display color that stands apart from colors already in use. A random unused entry of the
 * fixed palette is preferred. Once every palette entry is taken, random hues with moderate
 * saturation and brightness are generated. The candidate whose nearest used color is farthest away
 * by colorDistance wins.
 */
package app.zendavel

import android.graphics.Color
import java.util.Locale
import kotlin.math.pow
import kotlin.random.Random

val paletteColors: List<String> = listOf(
    "#239DA1", "#E7655B", "#7467D9", "#24946F", "#D69A08", "#4D89E8",
    "#C6538C", "#D06F2C", "#5A8F29", "#3275A8", "#8A5DB1", "#B65D4B", "#238071", "#A06C20", "#5F6DB7",
    "#B14F68"
)

// Squared RGB distance between two colors; unparsable colors count as black.
fun colorDistance(first: String, second: String): Double {
    val firstColor = runCatching { Color.parseColor(first) }.getOrDefault(Color.BLACK)
    val secondColor = runCatching { Color.parseColor(second) }.getOrDefault(Color.BLACK)
    return (Color.red(firstColor) - Color.red(secondColor)).toDouble().pow(2) +
        (Color.green(firstColor) - Color.green(secondColor)).toDouble().pow(2) +
        (Color.blue(firstColor) - Color.blue(secondColor)).toDouble().pow(2)
}

fun pickDistinctColor(usedColors: ArrayList<String>): String {
    // Uppercasing makes the palette match case-insensitive, so "#239da1" in usedColors still
    // excludes "#239DA1".
    val used = usedColors.map { it.uppercase(Locale.ROOT) }.toSet()
    val unusedPaletteColor = paletteColors.filter { it !in used }.randomOrNull(Random)
    if (unusedPaletteColor != null) {
        return unusedPaletteColor
    }
    // Builds 180 candidates with saturation 0.55 to 0.73 and value 0.62 to 0.78. Masking off the
    // alpha byte lets %06X print exactly six hex digits.
    val candidates = List(180) {
        String.format(
            "#%06X",
            Color.HSVToColor(
                floatArrayOf(
                    Random.nextFloat() * 360.0f,
                    Random.nextFloat() * 0.18f + 0.55f,
                    Random.nextFloat() * 0.16f + 0.62f
                )
            ) and 0xffffff
        )
    }
    // Choose the candidate whose nearest used color is farthest away.
    return candidates.filter { it !in used }
        .maxByOrNull { candidate ->
            used.minOfOrNull { colorDistance(candidate, it) } ?: Double.MAX_VALUE
        }
        ?: "#239DA1"
}

/** The palette helpers under the object name the voice confirm step calls them by. */
object PaletteColors {
    /**
     * Copies the list into an ArrayList to match the top-level function's parameter type.
     */
    @JvmStatic fun pickDistinctColor(usedColors: MutableList<String>): String = app.zendavel.pickDistinctColor(ArrayList(usedColors))
}
