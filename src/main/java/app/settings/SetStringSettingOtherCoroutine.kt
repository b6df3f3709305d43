/*
 * Stores value through userPrefs.setStringSettingOther only, with no remote save or state update.
 */
package app.settings

class SetStringSettingOtherCoroutine(
    private val viewModel: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        viewModel.userPrefs.setStringSettingOther(value)
    }
}
