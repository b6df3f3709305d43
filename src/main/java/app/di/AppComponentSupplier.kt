/*
 * Hands Hilt's component manager the singleton component, built around an AppCache of the
 * application; each get() builds a new one.
 */
package app.di

import android.app.Application
import app.context.AppCache
import dagger.hilt.android.internal.managers.ComponentSupplier

/** Builds the singleton component for the application, the first time Hilt's manager asks for it. */
class AppComponentSupplier(private val application: Application) : ComponentSupplier {
    override fun get(): Any = AppComponent(AppCache(application))
}
