/*
 * Stores value through userPrefs.setIntSetting only, with no remote save or state update.
 */
package app.settings

class SetIntSettingCoroutine(
    private val viewModel: SettingsViewModel,
    private val value: Int
) {
    suspend fun run() {
        viewModel.userPrefs.setIntSetting(value)
    }
}
