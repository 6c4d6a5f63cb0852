package mc;

import lc.PieView;

/** Part of the app's stripped copy of AnimatedPieView: the touch handling of a pie view. */
public class TouchHelper {
    private final PieView pieView;

    public TouchHelper(PieView pieView) {
        this.pieView = pieView;
    }
}
