// Stand-in: app.dispatch.ComposerCompanion is androidx.compose.runtime.Composer.Companion (Empty).
package app.dispatch

object ComposerCompanion {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
    /**
     * Same value as Empty; the real companion has no lower-case member.
     */
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}
