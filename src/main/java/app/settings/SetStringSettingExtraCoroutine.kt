/*
 * Stores value through userPrefs.setStringSettingExtra only, with no remote save or state update.
 */
package app.settings

class SetStringSettingExtraCoroutine(
    private val viewModel: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        viewModel.userPrefs.setStringSettingExtra(value)
    }
}
