package app.broker.onboarding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.ItemRowIncompleteProfileBinding;
import app.util.UserSession;

/**
 * Rows of the broker's pending onboardings: name, PAN, email, mobile and the status of each
 * profile; a tap hands the row's position to the list screen.
 */
public final class InvestProfileAdapter extends RecyclerView.Adapter<InvestProfileAdapter.ProfileHolder> {

    /** The list screen: opens a profile, and is told when one changes. */
    public interface ProfileClickListener {
        void onProfileClick(int position);

        void onProfileUpdated(int position, JSONObject profile);
    }

    public final Context context;
    public final UserSession session;
    public final ArrayList<JSONObject> items;
    public final ProfileClickListener listener;
    /** The status the listed profiles are in (the screen's tab), e.g. "NO". */
    public String status = "";

    public InvestProfileAdapter(Context context, UserSession session, ArrayList<JSONObject> items,
            ProfileClickListener listener) {
        this.context = context;
        this.session = session;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRowIncompleteProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_row_incomplete_profile, parent, false);
        return new ProfileHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        JSONObject profile = items.get(position);
        holder.binding.tvName.setText(text(profile, "name", "investorName"));
        holder.binding.tvPan.setText(text(profile, "pan", "firstHolderPAN"));
        holder.binding.tvEmail.setText(text(profile, "email", "emailId"));
        holder.binding.tvMobile.setText(text(profile, "mobile", "mobileNo"));
        holder.binding.tvStatus.setText(status);
        holder.itemView.setOnClickListener(new PositionClickListener(listener, position));
    }

    /** The first of the keys with a value ("null" counts as none), or "". */
    private static String text(JSONObject profile, String key, String otherKey) {
        String value = profile.optString(key);
        if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
            value = profile.optString(otherKey);
        }
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ProfileHolder extends RecyclerView.ViewHolder {
        public final ItemRowIncompleteProfileBinding binding;

        public ProfileHolder(ItemRowIncompleteProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
