package app.callback;

/**
 * Empty abstract base. It only combines the listed interfaces.
 */
public abstract class ActivityCallbackHolder implements w8.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, b9.a_2, RetainedEntryPoint {

}
