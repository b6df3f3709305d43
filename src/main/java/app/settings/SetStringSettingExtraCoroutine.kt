package app.settings

/**
 * Writes the extra string preference locally with no remote call.
 */
class SetStringSettingExtraCoroutine(
    private val repository: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        repository.userPrefs.setStringSettingExtra(value)
    }
}
