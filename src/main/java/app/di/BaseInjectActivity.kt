/*
 * Provides the base activity that connects to Hilt. It registers a listener that injects once the
 * context is available, and lazily creates one ActivityComponentManager per activity instance. It
 * routes the default ViewModel factory through Hilt's activity factory. It also ties a
 * SavedStateHandleHolder to the create and destroy lifecycle.
 */
package app.di

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.galvivik.app.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

// Base Activities

abstract class BaseInjectActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    /**
     * Stays null unless onCreate finds a component-managing application, so onDestroy's clear is
     * skipped in that case.
     */
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * The listener fires during onCreate, once the context becomes available, so injection happens
     * before subclass code that runs after super.onCreate.
     */
    init { addOnContextAvailableListener(ContextAvailableInjector(this as MainActivity)) }

    final override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is taken only when the application itself manages a component. Reading it
        // creates the component manager if it does not exist yet.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // An invalid holder receives the current creation extras, so SavedStateHandles built
            // for this activity's ViewModels use them.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() { super.onDestroy(); savedStateHandleHolder?.clear() }

    @JvmField var injectionDone = false

    val componentManagerLock = Any()

    // Needed for Hilt self-injection
    @Volatile
    var componentManagerInstance: ActivityComponentManager? = null

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = ActivityComponentManager(this)
                }
            }
        }
        return componentManagerInstance!!
    }
}
