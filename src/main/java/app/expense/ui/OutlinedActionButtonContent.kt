/*
 * Draws the inside of an outlined action button as an icon, a small gap and a text label. Variant
 * 0 shows the Edit icon with "Edit", and any other variant shows the Delete icon with "Delete".
 * The compact flag shrinks the icon from 18 to 15 and the gap from 6 to 4. It also switches the
 * label style from labelLarge to labelMedium, both read from the Typography composition local.
 * Each branch can skip all drawing when the composer reports that nothing changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.expense.ui

import layout.SizeKt
import icons.FilledIcons
import iconsextra.MoreIcons
import runtime.end
import layout.SpacerKt
import material.IconKt
import material.TextKt
import material.Typography
import material.TypographyKt
import runtime.ComposerImpl
import runtime.end
import ui.ModifierCompanion

/**
 * Both fields are fixed at construction, so showing the other button kind or size needs a new
 * instance.
 */
class OutlinedActionButtonContent(
    @JvmField val variant: Int,
    @JvmField val compact: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerValue: Any?, flags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as ComposerImpl
                val changed = (flags as Number).toInt()

                // The 0x11 bits of the flags equal 16 only when the caller marks its arguments
                // unchanged; together with composer.skipping, that keeps the previous output and
                // nothing below runs. For example, flags 16 can skip, while flags 17 or 0 always
                // redraw.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = FilledIcons.getEdit()
                    val modifier = ModifierCompanion.INSTANCE
                    IconKt.icon(icon, null, SizeKt.size(modifier, if (compact) 15f else 18f), 0L, composer, 48, 8)
                    SpacerKt.spacer(composer, SizeKt.width(modifier, if (compact) 4f else 6f))

                    // The compact and regular style lookups each open a replace group under its
                    // own key, so the two branches never share slot-table state; the single
                    // end(false) below closes whichever group was opened.
                    val style = if (compact) {
                        composer.startReplaceGroup(1822150630)
                        (composer.consume(TypographyKt.localTypography) as Typography).labelMedium
                    } else {
                        composer.startReplaceGroup(1822298407)
                        (composer.consume(TypographyKt.localTypography) as Typography).labelLarge
                    }
                    composer.end(false)

                    TextKt.text(
                        "Edit", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 6, 0, 65534
                    )
                }

                return Unit
            }
            else -> {
                val composer = composerValue as ComposerImpl
                val changed = (flags as Number).toInt()

                // Same skip test as the Edit branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = MoreIcons.getDelete()
                    val modifier = ModifierCompanion.INSTANCE
                    IconKt.icon(icon, null, SizeKt.size(modifier, if (compact) 15f else 18f), 0L, composer, 48, 8)
                    SpacerKt.spacer(composer, SizeKt.width(modifier, if (compact) 4f else 6f))

                    // Same compact and regular style choice as the Edit branch, but under keys of
                    // its own.
                    val style = if (compact) {
                        composer.startReplaceGroup(1823596966)
                        (composer.consume(TypographyKt.localTypography) as Typography).labelMedium
                    } else {
                        composer.startReplaceGroup(1823744743)
                        (composer.consume(TypographyKt.localTypography) as Typography).labelLarge
                    }
                    composer.end(false)

                    TextKt.text(
                        "Delete", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 6, 0, 65534
                    )
                }

                return Unit
            }
        }
    }
}
