// Small replacement for MPAndroidChart's YAxis (the chart library is served by no registry): a vertical
// axis on the left or the right, with 10% space above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        super();
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) == 0f ? 2f : Math.abs(dataMax) * 2f / 10f;
        }
        mSpaceMin = range / 100f * mSpacePercentBottom;
        mSpaceMax = range / 100f * mSpacePercentTop;
        super.calculate(dataMin, dataMax);
    }
}
