package app.settings

/**
 * Writes the other boolean preference locally with no remote call.
 */
class SetBooleanSettingOtherCoroutine(
    private val repository: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        repository.userPrefs.setBooleanSettingOther(enabled)
    }
}
