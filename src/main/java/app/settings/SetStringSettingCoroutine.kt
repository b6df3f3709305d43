package app.settings

/**
 * Writes one string preference locally; no remote save is made here.
 */
class SetStringSettingCoroutine(
    private val repository: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        repository.userPrefs.setStringSetting(value)
    }
}
