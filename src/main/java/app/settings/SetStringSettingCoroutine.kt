/*
 * Stores value through userPrefs.setStringSetting only, with no remote save or state update.
 */
package app.settings

class SetStringSettingCoroutine(
    private val viewModel: SettingsViewModel,
    private val value: String
) {
    suspend fun run() {
        viewModel.userPrefs.setStringSetting(value)
    }
}
