package app.voice

/**
 * The AI provider values last answered by GET api/settings, kept for the process so the add-expense
 * screen can show them before /settings answers again ([SettingsLoader]). Null: not known yet.
 */
object ReportType {
    @Volatile @JvmStatic var cloudAudioSupported: Boolean? = null
    @Volatile @JvmStatic var providerLabel: String? = null
}
