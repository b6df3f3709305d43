package app.settings

/**
 * The settings section screens take the settings view model under this name; there is one view
 * model (Hilt key of app.settings.SettingsViewModel) for the settings route and its sections.
 */
typealias AiSettingsViewModel = SettingsViewModel
