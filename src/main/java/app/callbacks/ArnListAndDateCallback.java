/*
 * Serves an ApiFormScreenSecond as listener for a date dialog, for the ARN-list response and for
 * that request's errors. A picked date sets selectedDate and dateText. A successful body dismisses
 * the shared progress indicator, rebuilds arnList from result.data and shows the ARN picker only
 * for more than one entry. An error dismisses progress and hands off to
 * AppUtils.handleVolleyError, but only while the fragment is added.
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

import app.util.AppUtils;
import app.util.ProgressHelper;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ArnListAndDateCallback implements Response.ErrorListener, DatePickerDialog.OnDateSetListener, Response.Listener {
    public final ApiFormScreenSecond fragment;

    public ArnListAndDateCallback(ApiFormScreenSecond fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePickerDialog view, int i, int i2, int i3) {
        // Pads to at least two digits, so month index 2 and day 9 give selectedDate year-03-09 and
        // the shown text 09-03-year.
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
        // arnList is replaced on every response, so ARNs from an earlier response are dropped.
        // arrayList keeps the arnNo strings aligned by index with arnList.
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
            // Partial results from before a parse failure are kept. Fewer than two fall through to
            // the hiding branch below.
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
        // Exactly one entry still hides the picker, though arnList keeps that entry.
        if (fragment.arnList.size() > 1) {
            fragment.binding.arnLayout.setVisibility(View.VISIBLE);
            fragment.showArnList(arrayList);
            return;
        }
        fragment.binding.arnLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // When the fragment is no longer added, nothing happens: progress stays up and no error is
        // reported.
        if (fragment.isAdded()) {
            ProgressHelper.dismiss();
            AppUtils.handleVolleyError(Objects.requireNonNull(volleyError), Objects.requireNonNull(fragment.session), Objects.requireNonNull(fragment.hostActivity), "");
        }
    }
}
