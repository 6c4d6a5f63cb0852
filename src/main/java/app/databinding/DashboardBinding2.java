/*
 * Holds typed references to the views of one dashboard layout, plus three nested bindings for
 * included sections, so callers reach widgets through fields rather than view lookups. The class
 * is abstract, so a subclass constructor must supply every reference. The constructor hands the
 * root and binding component to ViewDataBinding and then stores each argument unchanged. All
 * fields are final, so the set of views is fixed once construction finishes, and nothing here
 * rebinds or observes data.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DashboardBinding2 extends ViewDataBinding {
  public final TextView headerText;

  public final RelativeLayout headerLayout;

  /**
   * Nested bindings for included sections: this one for the header, then summary and list below.
   * Each is stored as given, so a null argument stays null.
   */
  public final DashboardHeaderBinding headerBinding;

  public final DashboardSummaryBinding summaryBinding;

  public final DashboardListBinding listBinding;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  public final TextView valueFive;

  public final TextView valueSix;

  public final TextView valueSeven;

  public final TextView valueEight;

  public DashboardBinding2(Object _bindingComponent, View _root, TextView headerText,
      RelativeLayout headerLayout, DashboardHeaderBinding headerBinding,
      DashboardSummaryBinding summaryBinding, DashboardListBinding listBinding, CardView cardOne,
      CardView cardTwo, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, RecyclerView listOne,
      RecyclerView listTwo, TextView valueOne, TextView valueTwo, TextView valueThree,
      TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven,
      TextView valueEight) {
    // The 3 goes to ViewDataBinding as its count of local observable fields, the same number as
    // the nested binding fields declared here (header, summary and list).
    super(_bindingComponent, _root, 3);
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.headerBinding = headerBinding;
    this.summaryBinding = summaryBinding;
    this.listBinding = listBinding;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
  }
}
