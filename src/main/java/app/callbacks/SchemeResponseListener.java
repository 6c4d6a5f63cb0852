/*
 * Parses JSON replies for an ApiFormScreen and writes them into its bound views, with the
 * constructor's type choosing which reply shape is expected. Each branch first logs the raw text
 * with finalUrl, a timestamp and its endpoint constant, then closes the shared progress indicator
 * before parsing. A status of 0 fills the screen with balance figures, the scheme list or the
 * visible scheme-type buttons. A status of -1 shows the reply's message as a short toast, and any
 * other status changes nothing. Exceptions inside the try are caught, so the views keep whatever
 * updates were made before the failure.
 */
package app.callbacks;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import app.databinding.InvestmentSchemeBindingA;
import dates.DateUtils;
import app.util.ApiUrls;
import app.util.ProgressHelper;
import com.iw.ninestar.R;
import com.android.volley.Response;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Handles the balance (type 0), scheme group (type 1) and investment type (any other type) responses.
 */
public final class SchemeResponseListener implements Response.Listener {
    /**
     * Fixed for the listener's life, so one instance handles only one reply shape.
     */
    public final int type;
    public final ApiFormScreen screen;
    /**
     * Only used as the URL recorded with each logged response.
     */
    public final String finalUrl;

    public SchemeResponseListener(ApiFormScreen screen, String finalUrl, int type) {
        this.type = type;
        this.screen = screen;
        this.finalUrl = finalUrl;
    }

    @Override
    public void onResponse(Object response) {
        switch (type) {
            case 0: {
                // The cast assumes a String body. checkNotNull sits outside the try, so a null
                // body throws before logging and is not caught here.
                String responseText = (String) response;
                Intrinsics.checkNotNull(responseText);
                // The timestamp is taken when the reply arrives, just before it is logged.
                String time = DateUtils.formatDateTime(System.currentTimeMillis());
                screen.logApiResponse(finalUrl, "GET REQ CONTAINS URL IN REQ", responseText, time, ApiUrls.GET_BALANCE);
                // Dismissed before parsing so a failure caught below still clears the progress
                // indicator.
                ProgressHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // optInt returns 0 when status is absent or not a number, so a reply without a
                    // status also takes this branch.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(result);
                        // keys names the two entries of result to show, in order. With fewer than
                        // two names, a lookup finds no object and checkNotNull throws into the
                        // catch.
                        JSONArray keys = result.optJSONArray("keys");
                        Intrinsics.checkNotNull(keys);
                        String firstKey = keys.optString(0);
                        String secondKey = keys.optString(1);
                        JSONObject first = result.optJSONObject(firstKey);
                        Intrinsics.checkNotNull(first);
                        JSONObject second = result.optJSONObject(secondKey);
                        Intrinsics.checkNotNull(second);
                        // Indian English currency format with 0 to 2 fraction digits: 1500.0
                        // prints with no decimals and 12.5 with one.
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                        currencyFormat.setMinimumFractionDigits(0);
                        currencyFormat.setMaximumFractionDigits(2);
                        InvestmentSchemeBindingA binding = screen.binding;
                        String lastAmount;
                        TextView lastAmountView;
                        // Case-insensitive match. With longTerm first, the first entry fills the
                        // One views and the second fills the Two views; otherwise the layout flips
                        // and the first entry fills Two.
                        if (StringsKt.equals(firstKey, "longTerm", true)) {
                            binding.tvTitleOne.setText(screen.getString(R.string.long_term));
                            binding.tvTitleTwo.setText(screen.getString(R.string.short_term));
                            // Units are rounded to four decimals, and a result of exactly 0.0000
                            // is shown as 0: 0.00004 gives 0, while 2.5 gives 2.5000.
                            NumberFormat unitsFormat = new DecimalFormat("0.0000");
                            String firstUnits = unitsFormat.format(first.optDouble("units"));
                            String secondUnits = unitsFormat.format(second.optDouble("units"));
                            if ("0.0000".equals(firstUnits)) {
                                binding.tvUnitsOne.setText("0");
                            } else {
                                binding.tvUnitsOne.setText(firstUnits);
                            }
                            if ("0.0000".equals(secondUnits)) {
                                binding.tvUnitsTwo.setText("0");
                            } else {
                                binding.tvUnitsTwo.setText(secondUnits);
                            }
                            String firstAmount = currencyFormat.format(first.optDouble("amount"));
                            binding.tvAmountOne.setText(firstAmount);
                            lastAmount = currencyFormat.format(second.optDouble("amount"));
                            lastAmountView = binding.tvAmountTwo;
                        } else {
                            // Here the first key's object lands in the Two views under the Locked
                            // title, and the second lands in the One views under Unlocked.
                            binding.tvTitleTwo.setText(screen.getString(R.string.Locked));
                            binding.tvTitleOne.setText(screen.getString(R.string.Unlocked));
                            NumberFormat unitsFormat = new DecimalFormat("0.0000");
                            String firstUnits = unitsFormat.format(first.optDouble("units"));
                            String secondUnits = unitsFormat.format(second.optDouble("units"));
                            if ("0.0000".equals(firstUnits)) {
                                binding.tvUnitsTwo.setText("0");
                            } else {
                                binding.tvUnitsTwo.setText(firstUnits);
                            }
                            if ("0.0000".equals(secondUnits)) {
                                binding.tvUnitsOne.setText("0");
                            } else {
                                binding.tvUnitsOne.setText(secondUnits);
                            }
                            String firstAmount = currencyFormat.format(first.optDouble("amount"));
                            binding.tvAmountTwo.setText(firstAmount);
                            lastAmount = currencyFormat.format(second.optDouble("amount"));
                            lastAmountView = binding.tvAmountOne;
                        }
                        // The second entry's amount is written after the branch into the view each
                        // side chose: Two for longTerm, One otherwise.
                        lastAmountView.setText(lastAmount);
                    } else if (jsonObject.optInt("status") == -1) {
                        Toast.makeText(screen.context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 1: {
                String responseText = (String) response;
                Intrinsics.checkNotNull(responseText);
                String time = DateUtils.formatDateTime(System.currentTimeMillis());
                screen.logApiResponse(finalUrl, "GET REQ CONTAINS URL IN REQ", responseText, time, ApiUrls.GET_SCHEME_GROUPS);
                ProgressHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(result);
                        // getJSONArray, unlike the opt calls, throws when schemes is missing or
                        // not an array, which sends control to the catch without calling
                        // showSchemes.
                        JSONArray schemeArray = result.getJSONArray("schemes");
                        int length = schemeArray.length();
                        for (int i = 0; i < length; i++) {
                            // Elements are appended to whatever screen.schemes already holds.
                            // optJSONObject passes null for an element that is not an object.
                            screen.schemes.add(schemeArray.optJSONObject(i));
                        }
                        // Called once after the whole array has been added, so the screen renders
                        // the full list.
                        screen.showSchemes();
                    } else if (jsonObject.optInt("status") == -1) {
                        Toast.makeText(screen.context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                return;
            }
            default: {
                String responseText = (String) response;
                String time = DateUtils.formatDateTime(System.currentTimeMillis());
                screen.logApiResponse(finalUrl, "GET REQ CONTAINS URL IN REQ", responseText, time, ApiUrls.GET_INVESTMENT_TYPE);
                ProgressHelper.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject result = jsonObject.optJSONObject("result");
                        Intrinsics.checkNotNull(result);
                        JSONObject data = result.optJSONObject("data");
                        Intrinsics.checkNotNull(data);
                        JSONArray allowedTypes = data.optJSONArray("allowedInvestmentTypes");
                        Intrinsics.checkNotNull(allowedTypes);
                        InvestmentSchemeBindingA binding = screen.binding;
                        RadioButton typeOne = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType1);
                        RadioButton typeTwo = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType2);
                        RadioButton typeThree = binding.radioGroupSchemeType.findViewById(R.id.radioSchemeType3);
                        // All three buttons start hidden, so only types named in this reply end up
                        // visible.
                        typeOne.setVisibility(View.GONE);
                        typeTwo.setVisibility(View.GONE);
                        typeThree.setVisibility(View.GONE);
                        // An empty array hides the type controls and shows the no-scheme-type
                        // message instead.
                        if (allowedTypes.length() > 0) {
                            int length = allowedTypes.length();
                            for (int i = 0; i < length; i++) {
                                String allowedType = allowedTypes.getString(i);
                                Intrinsics.checkNotNull(allowedType);
                                // Matching is case-sensitive. The exact value D shows all three
                                // buttons, and each value is also checked for the substrings G, DP
                                // and DR, so [G, DR] shows buttons one and three and leaves two
                                // hidden.
                                if (StringsKt.equals(allowedType, "D", false)) {
                                    typeOne.setVisibility(View.VISIBLE);
                                    typeTwo.setVisibility(View.VISIBLE);
                                    typeThree.setVisibility(View.VISIBLE);
                                }
                                if (StringsKt.contains(allowedType, "G", false)) {
                                    typeOne.setVisibility(View.VISIBLE);
                                }
                                if (StringsKt.contains(allowedType, "DP", false)) {
                                    typeTwo.setVisibility(View.VISIBLE);
                                }
                                if (StringsKt.contains(allowedType, "DR", false)) {
                                    typeThree.setVisibility(View.VISIBLE);
                                }
                            }
                            // After at least one entry, the message is hidden and the type group
                            // and options are shown, even if no entry matched a known code.
                            binding.tvSchemeTypeMessage.setVisibility(View.GONE);
                            binding.radioGroupSchemeType.setVisibility(View.VISIBLE);
                            binding.layoutSchemeOptions.setVisibility(View.VISIBLE);
                        } else {
                            // In this branch layoutSchemeType is hidden as well, along with the
                            // group and options.
                            binding.tvSchemeTypeMessage.setVisibility(View.VISIBLE);
                            binding.tvSchemeTypeMessage.setText(screen.getString(R.string.no_scheme_type_available));
                            binding.layoutSchemeType.setVisibility(View.GONE);
                            binding.radioGroupSchemeType.setVisibility(View.GONE);
                            binding.layoutSchemeOptions.setVisibility(View.GONE);
                        }
                    } else if (jsonObject.optInt("status") == -1) {
                        Toast.makeText(screen.context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }
}
