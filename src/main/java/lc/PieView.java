package lc;

import kc.PieManager;

/** Part of the app's stripped copy of AnimatedPieView: a view that draws a pie through a PieManager. */
public interface PieView {
    PieManager getManager();
}
