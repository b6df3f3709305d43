package app.settings

/**
 * Writes the alternate boolean preference locally with no remote call.
 */
class SetBooleanSettingAltCoroutine(
    private val repository: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        repository.userPrefs.setBooleanSettingAlt(enabled)
    }
}
