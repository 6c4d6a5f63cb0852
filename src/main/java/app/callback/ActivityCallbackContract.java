/*
 * An abstract type with no members that gathers Hilt's activity-retained component interface and
 * its builder and lifecycle entry points into one type.
 */
package app.callback;

public abstract class ActivityCallbackContract implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
        , dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
