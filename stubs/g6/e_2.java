// Stand-in: g6.e_2 is Hilt's ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint (getActivityRetainedLifecycle), implemented by the activity-retained component.
package g6;

public interface e_2 extends dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}
