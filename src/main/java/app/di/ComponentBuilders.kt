/*
 * Three fluent builders that Hilt's component managers call to make the components below the
 * singleton AppComponent. Each setter stores its argument and returns the same builder, so calls
 * chain. build() then throws IllegalStateException if a required input was never set; otherwise it
 * creates the component from the singleton and, for the activity and view-model builders, the
 * activity-retained component as well. So the required order is: set every input, then build. A
 * builder keeps the last value set.
 */
package app.di

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

// Builders through which Hilt's component managers create the activity-retained, activity and
// view-model components below the singleton AppComponent.

class ActivityRetainedBuilder(private val singletonImpl: AppComponent) : ActivityRetainedComponentBuilder {
    /**
     * Null until the setter runs.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedBuilder {
        this.savedStateHandleHolder = savedStateHandleHolder
        return this
    }

    override fun build(): ActivityRetainedComponent {
        // The holder is only checked; the built component receives just the singleton.
        checkNotNull(savedStateHandleHolder) { "SavedStateHandleHolder must be set" }
        return ActivityRetainedComponentImpl(singletonImpl)
    }
}

class ActivityBuilder(
    private val singletonImpl: AppComponent,
    private val activityRetainedImpl: ActivityRetainedComponentImpl
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent {
        // Likewise, the activity must be set but is not passed on; the result is an
        // AppComponentImpl over both parent components.
        checkNotNull(activity) { "Activity must be set" }
        return AppComponentImpl(singletonImpl, activityRetainedImpl)
    }
}

class ViewModelBuilder(
    private val singletonImpl: AppComponent,
    private val activityRetainedImpl: ActivityRetainedComponentImpl
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelBuilder {
        this.viewModelLifecycle = viewModelLifecycle
        return this
    }

    override fun build(): ViewModelComponent {
        checkNotNull(savedStateHandle) { "SavedStateHandle must be set" }
        // Both inputs are required, but only the handle reaches the component.
        checkNotNull(viewModelLifecycle) { "ViewModelLifecycle must be set" }
        // The !! is still needed because a var property can't be smart-cast after the check.
        return ActivityComponentImpl(singletonImpl, activityRetainedImpl, savedStateHandle!!)
    }
}
