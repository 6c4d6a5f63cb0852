/*
 * Maps the checked radio button to a sort key string on the portfolio fragment and saves it under
 * "ptFilterType" in the session preferences. It then refreshes the portfolio list and closes the
 * dialog that holds the radio group.
 */
package app.portfolio;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.iw.ninestar.R;

/** Handles sort type radio selection. */
public final class FilterTypeListener implements RadioGroup.OnCheckedChangeListener {

  public final PortfolioFragment portfolio;
  public final AlertDialog dialog;

  public FilterTypeListener(PortfolioFragment portfolio, AlertDialog dialog) {
    this.portfolio = portfolio;
    this.dialog = dialog;
  }

  @Override public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

    // An id outside radio1 to radio7 leaves filterType as it was, yet that value is still saved
    // and the list still refreshed.
    switch (checkedId) {
      case R.id.radio1:
        portfolio.filterType = "category";
        break;
      case R.id.radio2:
        portfolio.filterType = "name";
        break;
      case R.id.radio3:
        portfolio.filterType = "currentValue";
        break;
      case R.id.radio4:
        portfolio.filterType = "investedValue";
        break;
      case R.id.radio5:
        portfolio.filterType = "gain";
        break;
      case R.id.radio6:
        portfolio.filterType = "return";
        break;
      case R.id.radio7:
        portfolio.filterType = "oneDayChange";
        break;
    }

    SharedPreferences.Editor editor = portfolio.userSession.preferences.edit();
    editor.putString("ptFilterType", portfolio.filterType);
    // apply() updates the in-memory preferences at once and writes to disk in the background, so
    // nothing here blocks.
    editor.apply();
    portfolio.refreshList();
    dialog.dismiss();
  }
}
