/*
 * Writes the constructor's flag into the view model's user preferences as the connection-test
 * setting.
 */
package app.settings

class ConnectionTestAction(
    private val viewModel: SettingsViewModel,
    private val wifiOnly: Boolean,
) {
    suspend fun run() {
        val userPrefs = viewModel.userPrefs
        userPrefs.setConnectionTestEnabled(wifiOnly)
    }
}
