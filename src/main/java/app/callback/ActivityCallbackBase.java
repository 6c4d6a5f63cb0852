/*
 * An abstract type with no members that joins Hilt's activity-level entry points and component
 * markers with Injectable and OnReadyListener, so one type carries all of them.
 */
package app.callback;

import app.dialog.OnReadyListener;
import broker.callbacks.Injectable;

public abstract class ActivityCallbackBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, Injectable, OnReadyListener, dagger.hilt.android.components.ActivityComponent {

}
