package app.callback;

/**
 * Empty abstract base. It only combines the listed interfaces.
 */
public abstract class ActivityListenerBase implements y8.b_2.c_2,
        b9.a_2 {

}
