/*
 * Lists the onboarding applications passed in the "result" extra (a JSON object holding a "result"
 * array) as one tappable row each, and continues onboarding with the tapped one. onCreate parses
 * the extra into users once. The inner adapter reads users at bind time. A tap hands that row's
 * JSON object to openOnboarding, which forwards it with the domain name and closes this screen.
 */
package lorvabex.common.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.click.ClickActionRouter;
import app.databinding.ActivitySelectOnboardingUserBinding;
import app.util.UserSession;

/**
 * Shown when the onboarding lookup finds more than one application: the investor picks the one to
 * continue, which opens OnBoardingActivity with that application as its result.
 */
public class SelectOnBoardingUserActivity extends AppCompatActivity {
    public ActivitySelectOnboardingUserBinding binding;
    public UserSession session;
    public String domainName = "";
    public JSONArray users = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_onboarding_user);
        session = UserSession.getInstance(this);
        Intent intent = getIntent();
        // An absent or empty domain_name extra falls back to the session's domain.
        domainName = intent.getStringExtra("domain_name");
        if (TextUtils.isEmpty(domainName)) {
            domainName = session.getDomainName();
        }
        try {
            // A missing extra becomes the text "null", which is not a JSON object and throws; that
            // and any malformed text leave users empty, so the list shows no rows instead of
            // crashing.
            JSONObject response = new JSONObject(String.valueOf(intent.getStringExtra("result")));
            JSONArray result = response.optJSONArray("result");
            // A reply without a "result" array also gives an empty list, so getItemCount is 0.
            users = result != null ? result : new JSONArray();
        } catch (Exception e) {
            users = new JSONArray();
        }
        binding.ivBack.setOnClickListener(new ClickActionRouter(3, this));
        binding.rvUsers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvUsers.setAdapter(new UserAdapter());
    }

    /** Continues onboarding with the chosen application. */
    public void openOnboarding(JSONObject user) {
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.putExtra("result", user.toString());
        intent.putExtra("domain_name", domainName);
        startActivity(intent);
        // Finishing means Back from onboarding does not return to this picker.
        finish();
    }

    private final class UserAdapter extends RecyclerView.Adapter<UserAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new Holder(row);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Positions come from users.length(), so a null here only means that entry is not an
            // object; such a row is left unbound and gets no click listener.
            JSONObject user = users.optJSONObject(position);
            if (user == null) {
                return;
            }
            String name = user.optString("investorName", user.optString("name"));
            holder.title.setText(name);
            // Each text uses its first key when present, else the second; for example
            // {"name":"A","firstHolderPAN":"P1","appid":"7"} gives the title A and the subtitle
            // "P1  7".
            holder.subtitle.setText(user.optString("pan", user.optString("firstHolderPAN")) + "  " + user.optString("appid"));
            holder.itemView.setOnClickListener(v -> openOnboarding(user));
        }

        @Override
        public int getItemCount() {
            return users.length();
        }

        final class Holder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView subtitle;

            Holder(View itemView) {
                super(itemView);
                title = itemView.findViewById(android.R.id.text1);
                subtitle = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
