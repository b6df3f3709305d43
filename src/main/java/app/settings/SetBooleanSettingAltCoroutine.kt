/*
 * Stores enabled through userPrefs.setBooleanSettingAlt only, with no remote save or state update.
 */
package app.settings

class SetBooleanSettingAltCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.userPrefs.setBooleanSettingAlt(enabled)
    }
}
