/*
 * Stores enabled through userPrefs.setBooleanSettingOther only, with no remote save or state
 * update.
 */
package app.settings

class SetBooleanSettingOtherCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.userPrefs.setBooleanSettingOther(enabled)
    }
}
