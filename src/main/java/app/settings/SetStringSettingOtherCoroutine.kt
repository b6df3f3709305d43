package app.settings

/**
 * Writes the other string preference locally with no remote call.
 */
class SetStringSettingOtherCoroutine(
    private val repository: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        repository.userPrefs.setStringSettingOther(value)
    }
}
