/*
 * Stores enabled through userPrefs.setBooleanSettingThird only, with no remote save or state
 * update.
 */
package app.settings

class SetBooleanSettingThirdCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.userPrefs.setBooleanSettingThird(enabled)
    }
}
