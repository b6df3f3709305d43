/*
 * Lists the settings sections with each one's route key, title and subtitle. The key is also the
 * route argument, through section. Companion aliases map extra names used by the list's rows onto
 * existing sections.
 */
package app.settings

/**
 * The settings sections, each opened as "settings/{key}" and drawn by SettingsSectionContent.kt.
 * The settings list hands the picked section on as a BudgetItem (its route key is [section]).
 */
enum class SettingsSection(val key: String, val title: String, val subtitle: String) {
    /**
     * Profile's key is "account", not "profile", so routes and plan rows must use "account" to
     * reach it.
     */
    Profile("account", "Profile", "Name, email and photo"),
    AI("ai", "AI", "Insights on the dashboard"),
    Theme("theme", "Theme", "Light, dark or system"),
    Appearance("appearance", "Appearance", "Accent profile"),
    Dashboard("dashboard", "Dashboard", "Quick add and screen awake"),
    Transaction("transaction", "Transactions", "Default payment method"),
    Language("language", "Language", "Voice & AI language"),
    Security("security", "Security", "Fingerprint lock and unlock sound"),
    Sync("sync", "Sync", "Wi-Fi only and last sync"),
    Backend("backend", "Backend", "Server status");

    /** The key the "settings/{section}" route takes. */
    val section: String get() = key

    /**
     * The aliases are getters returning existing constants, so AI_WORKSPACE, API_KEY and AI are
     * the same value.
     */
    companion object {
        /** The account section: the fallback for an unknown or missing route key. */
        val ACCOUNT: SettingsSection get() = Profile

        /** The "AI workspace" row of the first commit's AI & voice card (ContentLambda case 9): the AI section. */
        val AI_WORKSPACE: SettingsSection get() = AI

        /** The "API key" row of that card: the own key is set in the AI section too. */
        val API_KEY: SettingsSection get() = AI
    }
}

/** The settings list's item is the section it opens. */
typealias BudgetItem = SettingsSection
