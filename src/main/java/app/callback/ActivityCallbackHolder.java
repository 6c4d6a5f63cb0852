/*
 * An abstract, empty type that bundles a Hilt fragment-context flag entry point, a
 * retained-component builder entry point and RetainedEntryPoint.
 */
package app.callback;

public abstract class ActivityCallbackHolder implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, RetainedEntryPoint {

}
