package app.settings

/**
 * Writes the third boolean preference locally with no remote call.
 */
class SetBooleanSettingThirdCoroutine(
    private val repository: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        repository.userPrefs.setBooleanSettingThird(enabled)
    }
}
