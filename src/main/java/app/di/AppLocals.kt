package app.di

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.expense.ui.ReviewPromptObserver
import com.galvivik.app.MainActivity

/** What the root content (DashboardComposables case 0) provides to the whole composition. */
object AppLocals {
    /** The hosting activity (biometric prompts need a FragmentActivity). */
    @JvmField
    val LocalActivity: ProvidableCompositionLocal<MainActivity> =
        staticCompositionLocalOf { error("No MainActivity provided") }

    /** The in-app update observer; null where no activity provides one. */
    @JvmField
    val LocalInAppUpdateManager: ProvidableCompositionLocal<ReviewPromptObserver?> =
        staticCompositionLocalOf { null }
}

/** The name the navigation host reads the activity under. */
val LocalActionHandler: ProvidableCompositionLocal<MainActivity> get() = AppLocals.LocalActivity

/** The name the navigation host reads the update observer under. */
val LocalReviewPromptObserver: ProvidableCompositionLocal<ReviewPromptObserver?> get() = AppLocals.LocalInAppUpdateManager
