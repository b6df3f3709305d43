package app.settings

/**
 * Writes one boolean preference locally; no remote save is made here.
 */
class SetBooleanSettingCoroutine(
    private val repository: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        repository.userPrefs.setBooleanSetting(enabled)
    }
}
