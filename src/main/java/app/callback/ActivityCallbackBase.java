package app.callback;

import app.dialog.OnReadyListener;
import broker.callbacks.Injectable;

/**
 * Empty abstract base. It only combines the listed interfaces.
 */
public abstract class ActivityCallbackBase implements y8.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, b9.a_2, Injectable, OnReadyListener {

}
