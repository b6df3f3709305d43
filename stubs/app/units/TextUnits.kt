// Stand-in: app.units.TextUnits is androidx.compose.ui.unit.TextUnitKt (fromInt / fromDouble = Int.sp / Double.sp as
// the packed TextUnit long), handed on through z0.c_2.
package app.units

object TextUnits {
    /** value.sp */
    @JvmStatic fun fromInt(value: Int): Long = z0.c_2.K(value)
    /** value.sp */
    @JvmStatic fun fromDouble(value: Double): Long = z0.c_2.J(value)
}
