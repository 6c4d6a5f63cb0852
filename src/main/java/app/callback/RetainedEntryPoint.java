package app.callback;

/**
 * Marker of the app component among Hilt's entry points; it declares nothing.
 */
public interface RetainedEntryPoint {
}
