package app.broker.ui;

import android.view.View;
import android.widget.AdapterView;

import org.json.JSONArray;
import org.json.JSONObject;

import lorvabex.common.alltransactions.NseTransactionActivity;

/**
 * Item-click listener shared by several screens' dropdowns: kind picks the screen's handler and
 * target is the screen. A kind with no handler here is a programming error; each area adds the
 * kinds of its screens.
 */
public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public AccountItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                onNseFrequency((NseTransactionActivity) target, String.valueOf(parent.getItemAtPosition(position)));
                return;
            default:
                throw new IllegalStateException("AccountItemClickListener: no handler for kind " + kind);
        }
    }

    /**
     * NSE SIP frequency: the SIP days the scheme allows for it (weekdays for a weekly SIP) become
     * the days the start and end pickers offer, and dates picked for another frequency are cleared.
     */
    private static void onNseFrequency(NseTransactionActivity activity, String name) {
        activity.frequency = name;
        activity.availableDates.clear();
        JSONObject sip = activity.extraParams.optJSONObject("sip");
        JSONArray days = sip == null ? null : sip.optJSONArray(frequencyCode(name));
        if (days == null && sip != null) {
            days = sip.optJSONArray("daysOfTheMonth");
        }
        if (days != null) {
            for (int i = 0; i < days.length(); i++) {
                activity.availableDates.add(days.optString(i));
            }
        }
        activity.startDate = "";
        activity.endDate = "";
        activity.binding.formLayout.tvStartDate.setText("");
        activity.binding.formLayout.tvEndDate.setText("");
    }

    /** The code of a frequency name (the names AppUtils.frequencyCodeToName gives). */
    private static String frequencyCode(String name) {
        switch (name) {
            case "Daily":
                return "D";
            case "Once a Week":
                return "OW";
            case "Twice a Week":
                return "TW";
            case "Specific Dates":
                return "WD";
            case "Quarterly":
                return "Q";
            case "Half-yearly":
                return "H";
            case "Yearly":
                return "Y";
            case "Business Day":
                return "BZ";
            default:
                return "OM";
        }
    }
}
