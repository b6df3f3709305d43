/*
 * Stores enabled through userPrefs.setBooleanSetting only, with no remote save or state update.
 */
package app.settings

class SetBooleanSettingCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.userPrefs.setBooleanSetting(enabled)
    }
}
