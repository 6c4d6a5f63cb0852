/*
 * Builds the nominee step's screen and keeps its state in public fields, which the click and radio
 * listeners handed `this` read and write. onAttach keeps the host context, the onboarding activity
 * (under two names) and the session. onViewCreated then finds the account id, binds the list
 * adapter over the shared nominees list, and wires the option group, Add, the date and relation
 * fields, Next and Back. The adapter starts on that same list object, so a row's Remove changes
 * nominees itself. The form's listeners call resetForm and showMessage back.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.broker.ui.RadioCheckListener2;
import app.databinding.DateFieldBinding2;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;

/**
 * Step 3 of self-onboarding for an MFU account: nominate (flag "Y", up to three nominees whose
 * shares add up to 100), decline ("N") or opt out ("X"). Nominees are added through the form of
 * the layout (DialogClickListener2) into nominees; OnBoardingClickListener 3 saves the step.
 */
public class AddNomineeFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_STATE = 0;

    public DateFieldBinding2 binding;
    public OnBoardingActivity activity;
    public OnBoardingActivity onBoardingActivity;
    public Context context;
    public UserSession session;
    public Bundle bundle;
    public String canId = "";
    public String nomOptFlag = "Y";
    public String nomineeOption = "Y";
    /** The nominees added so far (the same list under both names). */
    public ArrayList<JSONObject> nominees = new ArrayList<>();
    public ArrayList<JSONObject> nomineeList = nominees;
    public JSONObject editingNominee = new JSONObject();
    public JSONObject editingItem;
    public int totalPercentage;
    public NomineeListAdapter mbankListAdapter;
    /** The nominee's date of birth goes into the form's date field as dd-MM-yyyy. */
    public final DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, day) -> {
        Calendar picked = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar's is: picking 5 March 2001 arrives as
        // (2001, 2, 5) and shows as "05-03-2001". The time of day is kept from now, but the
        // pattern drops it.
        picked.set(year, month, day);
        binding.dobText.setText(new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in")).format(picked.getTime()));
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // When hosted by any other activity, activity and onBoardingActivity stay null;
        // onViewCreated checks for that before reading mIInid.
        if (context instanceof OnBoardingActivity) {
            activity = (OnBoardingActivity) context;
            onBoardingActivity = activity;
        }
        session = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every binding field used below (dobText, etNomineeName, nomineeListLayout and the rest)
        // comes from this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_step3_nominee_client_broker_nse, container, false);
        return binding.getRoot();
    }

    public Context getHostContext() {
        // Falls back to requireContext, which throws once the fragment is detached.
        return context != null ? context : requireContext();
    }

    public Context getAppContext() {
        return getHostContext().getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        if (bundle != null) {
            // getString gives "" when the key is missing or null; the literal text "null" is
            // caught on the next check.
            canId = String.valueOf(bundle.getString("iinid", ""));
        }
        if ((TextUtils.isEmpty(canId) || "null".equals(canId)) && activity != null) {
            // A missing or "null" iinid argument falls back to the activity's account id, provided
            // an OnBoardingActivity hosts the fragment.
            canId = activity.mIInid;
        }
        mbankListAdapter = new NomineeListAdapter(this);
        RecyclerView list = view.findViewById(R.id.rvNominee);
        // findViewById returns null when the id is absent from the inflated layout, so the list is
        // wired only when it is present.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getHostContext(), RecyclerView.VERTICAL, false));
            list.setAdapter(mbankListAdapter);
        }
        RadioGroup options = view.findViewById(R.id.rgNomineeOption);
        if (options != null) {
            RadioCheckListener2 optionListener = new RadioCheckListener2(7, this);
            options.setOnCheckedChangeListener((group, checkedId) -> {
                // The forwarded listener runs first, so nomineeOption is read after it has handled
                // the change.
                optionListener.onCheckedChanged(group, checkedId);
                // The second option gives "N"; any other choice takes nomineeOption, which starts
                // as "Y".
                nomOptFlag = checkedId == R.id.radioNomineeOpt2 ? "N" : nomineeOption;
            });
        }
        // The form's Add (DialogClickListener2's nominee form): the date typed dd-MM-yyyy is kept as yyyy-MM-dd.
        view.findViewById(R.id.btnAddNominee).setOnClickListener(new app.broker.onboarding.DialogClickListener2(this,
                new SimpleDateFormat("yyyy-MM-dd", Locale.US), new SimpleDateFormat("dd-MM-yyyy", Locale.US), 7));
        // One listener type serves both fields, told apart by its second argument: 0 for the date
        // field, 1 for the relation field.
        binding.dobText.setOnClickListener(new DatePickerOrRelationClickListener(this, 0));
        binding.acNomineeRelation.setOnClickListener(new DatePickerOrRelationClickListener(this, 1));
        View next = view.findViewById(R.id.btnNext);
        if (next != null) {
            next.setOnClickListener(new OnBoardingClickListener(3, this));
        }
        View back = view.findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(new MultiActionClickListener(3, this));
        }
        // The nominee list section stays hidden until at least one nominee exists.
        binding.nomineeListLayout.setVisibility(nominees.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Empties the nominee form after a nominee was added or changed. */
    public void resetForm() {
        binding.etNomineeName.setText("");
        binding.etRelation.setText("");
        binding.etPercentage.setText("");
        binding.etDob.setText("");
        binding.etGuardianName.setText("");
        binding.etGuardianDob.setText("");
        binding.cbMinor.setChecked(false);
        // Shows the list section once the form has added a first nominee.
        binding.nomineeListLayout.setVisibility(nominees.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void showMessage(String message) {
        // A reply that lands after the fragment has left its activity shows nothing, rather than
        // building a dialog on a detached context.
        if (!isAdded()) {
            return;
        }
        new AlertDialog.Builder(getHostContext())
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /** The nominees added so far, one line each (name, relation, share) with a remove action. */
    public static class NomineeAdapter extends RecyclerView.Adapter<NomineeAdapter.Holder> {
        public final AddNomineeFragment fragment;
        private List<JSONObject> items = new ArrayList<>();

        public NomineeAdapter(AddNomineeFragment fragment) {
            this.fragment = fragment;
            // items starts as the fragment's own nominees list, not a copy. Nominees the form adds
            // show up after a notify, and removals here change the fragment's list.
            this.items = fragment.nominees;
        }

        public void updateList(List<JSONObject> list) {
            // After this swap, removals change the given list instead of fragment.nominees.
            items = list;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            // Weight 1 with zero width lets the text fill the row, leaving the Remove label at its
            // natural width on the right.
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView remove = new TextView(parent.getContext());
            remove.setText("Remove");
            row.addView(remove);
            return new Holder(row, text, remove);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            JSONObject nominee = items.get(position);
            // A nominee {nomineeName: "X", relation: "Spouse", percentage: "40"} shows as "X
            // (Spouse) 40%". Missing keys show as empty text.
            holder.text.setText(nominee.optString("nomineeName") + " (" + nominee.optString("relation") + ") "
                    + nominee.optString("percentage") + "%");
            holder.remove.setOnClickListener(v -> {
                // The position is read at click time, not captured at bind, because earlier
                // removals shift rows. NO_POSITION (-1) and stale indexes are skipped.
                int at = holder.getAdapterPosition();
                if (at >= 0 && at < items.size()) {
                    items.remove(at);
                    notifyDataSetChanged();
                    Toast.makeText(v.getContext(), "Nominee removed", Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards against updateList(null).
            return items == null ? 0 : items.size();
        }

        static final class Holder extends RecyclerView.ViewHolder {
            final TextView text;
            final TextView remove;

            Holder(View itemView, TextView text, TextView remove) {
                super(itemView);
                this.text = text;
                this.remove = remove;
            }
        }
    }

    /** The adapter of the nominee list, under the name the add-nominee form reads it by. */
    public static class NomineeListAdapter extends NomineeAdapter {
        public NomineeListAdapter(AddNomineeFragment fragment) {
            super(fragment);
        }
    }
}
