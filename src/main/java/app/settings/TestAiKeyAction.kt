package app.settings

import kotlinx.coroutines.CoroutineScope

/** Tests cloud-AI connectivity via the backend; surfaces the result to the UI. */
internal class TestAiKeyAction(
    private val viewModel: AiSettingsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The preference sync completes before the test, so the backend checks the current key.
        if (viewModel._state.value.byokKey.isNotBlank()) {
            viewModel.syncPreference()
        }
        viewModel._state.value =
            viewModel._state.value.copy(byokTestResult = null, isTesting = true)
        // A thrown call, null body or missing flag all become a failed test; only an explicit
        // valid of true counts as success.
        val response = runCatching { viewModel.settingsApi.testAiProvider() }.getOrNull()
        val ok = response?.body()?.valid == true
        // Success clears any old error and failure clears any old save message, so the two are
        // never shown together.
        viewModel._state.value =
            viewModel._state.value.copy(
                byokTestResult = ok,
                isTesting = false,
                saveMessage = if (ok) "AI connection looks good." else null,
                error = if (ok) null else "Couldn't reach the AI provider.",
            )
    }
}
