// Stand-in: g6.c_2 is Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint (retainedComponentBuilder), which the singleton component implements; named through its public HiltWrapper_ interface.
package g6

typealias c_2 = dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
