// Stand-in: g6.a_2 is Hilt's ActivityComponentManager.ActivityComponentBuilderEntryPoint (activityComponentBuilder), implemented by the activity-retained component.
package g6;

public interface a_2 extends dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
