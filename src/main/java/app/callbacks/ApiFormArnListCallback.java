/*
 * Handles a date picked in a date dialog and the string body of a response listing ARN entries,
 * both for an ApiFormScreen. The date handler writes selectedDate and dateText. The response
 * handler dismisses the shared progress indicator, rebuilds arnList from result.data and shows the
 * ARN picker only when more than one entry came back.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.ProgressHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.android.volley.Response;

public final class ApiFormArnListCallback implements DatePickerDialog.OnDateSetListener, Response.Listener {
    public final ApiFormScreen fragment;

    public ApiFormArnListCallback(ApiFormScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int i, int i2, int i3) {
        // Pads to at least two digits, so month index 0 and day 5 give selectedDate year-01-05 and
        // the shown text 05-01-year.
        NumberFormat decimalFormat = new DecimalFormat("00");
        // The month arrives zero-based
        String format = decimalFormat.format(i2 + 1);
        String format2 = decimalFormat.format(i3);
        fragment.selectedDate = i + "-" + format + "-" + format2;
        fragment.binding.dateText.setText(format2 + "-" + format + "-" + i);
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        ProgressHelper.dismiss();
        // arnList is new on every response, so no entry from an earlier response survives.
        // arrayList holds the matching arnNo strings in the same order.
        fragment.arnList = new ArrayList<>();
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.optInt("status") == 0) {
                JSONArray optJSONArray = Objects.requireNonNull(jSONObject.optJSONObject("result")).optJSONArray("data");
                int length = Objects.requireNonNull(optJSONArray).length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = optJSONArray.getJSONObject(i);
                    arrayList.add(jsonObject.optString("arnNo"));
                    fragment.arnList.add(jsonObject);
                }
            } else if (jSONObject.optInt("status") == -1) {
                Toast.makeText(fragment.getActivity(), jSONObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ignored) {
            // Entries added before a parse failure are kept. With one entry or none, control falls
            // through to the hiding branch below.
            if (fragment.arnList.size() > 1) {
                fragment.binding.arnLayout.setVisibility(View.VISIBLE);
                fragment.showArnList(arrayList);
                return;
            }
        } catch (Throwable th) {
            if (fragment.arnList.size() > 1) {
                fragment.binding.arnLayout.setVisibility(View.VISIBLE);
                fragment.showArnList(arrayList);
            } else {
                fragment.binding.arnLayout.setVisibility(View.GONE);
            }
            throw th;
        }
        // Three data items show arnLayout with three arnNo values. One item, a -1 status or any
        // other status hides it, though arnList still holds a single item.
        if (fragment.arnList.size() > 1) {
            fragment.binding.arnLayout.setVisibility(View.VISIBLE);
            fragment.showArnList(arrayList);
            return;
        }
        fragment.binding.arnLayout.setVisibility(View.GONE);
    }
}
