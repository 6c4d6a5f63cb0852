/*
 * Turns the profile JSON in the "result" extra into one text row per plain top-level field, plus
 * an optional bank-accounts row, and routes taps. Parsing happens once in onCreate. The anonymous
 * adapter captures rows, banks and iin, so the list does not change afterwards. A tap on a field
 * row calls continueOnboarding, which forwards the whole profile and closes this screen. Only the
 * bank row opens a different screen.
 */
package lorvabex.common.onboarding.signature;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.databinding.ActivityProfileDetailsBinding;
import app.util.UserSession;
import lorvabex.broker.nseOnborading.BrokerNseOnBoardingActivity;
import lorvabex.client.bank.BankListNseActivity;
import lorvabex.common.onboarding.OnBoardingActivity;

/**
 * The details of an incomplete investment profile, field by field; tapping one continues
 * onboarding where the profile stopped. An NSE profile with its IIN ends with its bank accounts (BankListNseActivity).
 */
public class ProfileDetailsActivity extends AppCompatActivity {
    public ActivityProfileDetailsBinding binding;
    public JSONObject mJSONObject = new JSONObject();
    public String domainName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_details);
        // A missing extra turns into the text "null" here and is passed on as it is.
        domainName = String.valueOf(getIntent().getStringExtra("domain_name"));
        try {
            String result = getIntent().getStringExtra("result");
            // Empty or malformed result text leaves an empty profile, which gives no field rows
            // and an empty iin.
            mJSONObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        List<String> rows = new ArrayList<>();
        for (Iterator<String> keys = mJSONObject.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = mJSONObject.opt(key);
            // Nested objects are left out, while arrays and plain values are shown as "key:
            // value"; for example {"appid":"9","addr":{...}} yields only "appid: 9". Rows follow
            // the order in which keys() returns them.
            if (!(value instanceof JSONObject) && value != null) {
                rows.add(key + ": " + value);
            }
        }
        // customerid is used when present, with nseid as the fallback, else empty.
        String iin = mJSONObject.optString("customerid", mJSONObject.optString("nseid"));
        boolean banks = "1".equals(getIntent().getStringExtra("exchange")) && !iin.isEmpty(); // an IIN's accounts: its last row
        if (banks) {
            rows.add(getString(R.string.toolBar_title_on_boarding_bank_details));
        }
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvDetails.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // Twelve density-independent pixels; on a screen of density 2.0 that is 24 pixels
                // on each side.
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time, and the bank row is always appended
                    // last, so only that row matches; with banks false, every row continues
                    // onboarding.
                    if (banks && holder.getAdapterPosition() == rows.size() - 1) {
                        startActivity(new Intent(ProfileDetailsActivity.this, BankListNseActivity.class)
                                .putExtra("appid", mJSONObject.optString("appid")).putExtra("nseid", iin));
                    } else {
                        continueOnboarding();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }

    /** A broker with no client picked continues the investor's NSE onboarding, whose host opens its tax step. */
    private void continueOnboarding() {
        UserSession session = UserSession.getInstance(this);
        // Example: a broker whose client object is empty goes to BrokerNseOnBoardingActivity; any
        // other user, or a broker with a client selected, goes to OnBoardingActivity.
        Intent intent = new Intent(this, session.isRole("broker") && session.getClientObject().length() == 0
                ? BrokerNseOnBoardingActivity.class : OnBoardingActivity.class);
        intent.putExtra("result", mJSONObject.toString());
        intent.putExtra("domain_name", domainName);
        // The whole profile travels as JSON text, with profileIncomplete as the navigation point.
        intent.putExtra("fromNavigationPoint", "profileIncomplete");
        startActivity(intent);
        // Finishing keeps Back from the next screen off this details list.
        finish();
    }
}
