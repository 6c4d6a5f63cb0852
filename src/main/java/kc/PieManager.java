package kc;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import mc.PieSlice;

/**
 * Part of the app's stripped copy of the AnimatedPieView pie chart (its manager): the content
 * area the pie is drawn in (inside the view's padding) and the slices drawn there.
 */
public class PieManager {
    /** The drawing area: left, top, right and bottom coordinates inside the padding. */
    public final RectF bounds = new RectF();
    public final List<PieSlice> slices = new ArrayList<>();
}
