package app.callback;

/**
 * Empty abstract base. It only combines the listed interfaces.
 */
public abstract class ActivityCallbackContract implements v8.a_2, dagger.hilt.android.internal.managers.a_2.a_3
        , dagger.hilt.android.internal.managers.c_2.c_3, b9.a_2 {

}
