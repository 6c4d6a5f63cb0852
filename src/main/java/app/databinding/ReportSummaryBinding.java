/*
 * Abstract holder for three LinearLayouts, a RelativeLayout header and nine text labels, all
 * handed in by a subclass constructor and stored unchanged as final fields. It passes 0 to
 * ViewDataBinding, so it tracks no observable data, and it adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReportSummaryBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below rather than at its declaration; this class never reads it.
   */
  public static final int DEFAULT_VALUE;

  public final LinearLayout topLayout;

  public final LinearLayout middleLayout;

  public final LinearLayout bottomLayout;

  public final RelativeLayout headerLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final TextView labelEight;

  public final TextView labelNine;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReportSummaryBinding(Object _bindingComponent, View _root, LinearLayout topLayout,
      LinearLayout middleLayout, LinearLayout bottomLayout, RelativeLayout headerLayout,
      TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
      TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight,
      TextView labelNine) {
    super(_bindingComponent, _root, 0);
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }
}
