package lc;

/**
 * Part of the app's stripped copy of AnimatedPieView: the pie's configuration. The app's view has
 * none (its getConfig returns null), so it holds no settings.
 */
public class PieConfig {
}
