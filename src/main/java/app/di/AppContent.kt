package app.di

/**
 * The root content that DashboardComposables provides the locals around: AppThemeContent's
 * themed form (theme state, system dark flag, activity), which wraps the navigation host in the
 * app theme.
 */
typealias AppContent = AppThemeContent
