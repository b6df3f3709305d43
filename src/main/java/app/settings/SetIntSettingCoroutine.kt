package app.settings

/**
 * Writes one int preference locally; the value is passed through unchanged.
 */
class SetIntSettingCoroutine(
    private val repository: SettingsViewModel,
    private val value: Int
) {
    suspend fun run() {
        repository.userPrefs.setIntSetting(value)
    }
}
