/*
 * Keeps the nominee step's views and state in public fields, several under two or more names. The
 * listener classes it wires up are each handed this fragment. onAttach records the host and the
 * session, and onCreateView inflates the layout. onViewCreated reads the iinid argument, hides
 * every nominee section and attaches a listener to each control, chosen by class and kind number.
 * enableNomineeInputs undoes disabled inputs.
 */
package app.onboarding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.iw.ninestar.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.broker.ui.DatePickerListener;
import app.broker.ui.DateSetListener;
import app.databinding.DobFormBinding;
import app.util.UserSession;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.utils.BaseFragment;

/**
 * Step 3 of self-onboarding for NSE and BSE accounts: up to three nominees (name, relation,
 * share, date of birth, guardian for a minor), or none. The listeners of this package do the
 * work: NomineeClickHandler and NomineeActionClickHandler open the first and second nominee
 * forms and validate and save the step, ToggleClickListener and SectionClickListener handle
 * nominees 2 and 3, TabOrDatePickerClickListener the "three nominees" option.
 */
public class NomineeFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both constants are 0; the lower-case one only repeats the value under a second name.
     */
    public static final int defaultIndex = DEFAULT_INDEX;

    public DobFormBinding binding;
    /** The host screen, under each name the listeners read it by. */
    public OnBoardingActivity activity;
    /**
     * These aliases point to the same object as activity and stay null when the context is not an
     * OnBoardingActivity.
     */
    public OnBoardingActivity hostActivity;
    public OnBoardingActivity stepListener;
    public OnBoardingActivity changeListener;
    public UserSession session;
    /**
     * Same object as session, set together in onAttach.
     */
    public UserSession dataCallback;
    /**
     * One calendar shared by the date handling; it starts at the current time and is overwritten
     * by each picked date.
     */
    public final Calendar calendar = Calendar.getInstance();
    public Bundle bundle;
    public Bundle arguments;
    public String iinId = "";
    /**
     * Starts at "100", which is also put into nominee 1's percent field; the watcher below keeps
     * it equal to that field's raw text, for example "" after clearing.
     */
    public String percentage = "100";
    public String genderCode = "N";
    public String minAge = "0";
    public String nominee2MinorFlag = "N";
    public int currentNomineeIndex;
    public int nomineeIndex;
    public boolean firstNomineeVisible;
    public boolean secondNomineeVisible;
    public boolean isFormValid;
    /**
     * In this class only the third nominee's date handler sets this to true; nothing here resets
     * it.
     */
    public boolean isDateChanged;
    public DatePickerListener firstDateListener;
    public DateSetListener secondDateListener;
    /** Writes the picked date into the third nominee's date of birth. */
    public final DatePickerDialog.OnDateSetListener actionHandler = (view, year, month, day) -> {
        // DatePickerDialog months are 0-based like Calendar's, so they pass straight through.
        calendar.set(year, month, day);
        isDateChanged = true;
        // Example: year 1990, month 0, day 5 gives "05-01-1990".
        binding.nominee3.dobInput.setText(new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "in")).format(calendar.getTime()));
    };

    /** Validates and saves the step, as the next button does. */
    public static void handleNextClick(NomineeFragment fragment) {
        // With no binding yet, the handler gets a null view instead of the button.
        new NomineeClickHandler(fragment, 2).onClick(fragment.binding != null ? fragment.binding.nextButton : null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves all four host fields null, while the session is still fetched.
        if (context instanceof OnBoardingActivity) {
            activity = (OnBoardingActivity) context;
            hostActivity = activity;
            stepListener = activity;
            changeListener = activity;
        }
        session = UserSession.getInstance(context);
        dataCallback = session;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nominee, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = getArguments();
        arguments = bundle;
        if (bundle != null) {
            // A missing key and the literal text "null" both end up as "", and without arguments
            // iinId keeps its initial "".
            iinId = bundle.getString("iinid", "");
            if (TextUtils.isEmpty(iinId) || "null".equals(iinId)) {
                iinId = "";
            }
        }
        // Both date listeners are built with kind 2 and this fragment.
        firstDateListener = new DatePickerListener(this, 2);
        secondDateListener = new DateSetListener(this, 2);

        // Every nominee section starts hidden and is revealed only through the listeners below.
        binding.nomineeLayout.setVisibility(View.GONE);
        binding.nominee1.formLayout.setVisibility(View.GONE);
        binding.nominee2.formLayout.setVisibility(View.GONE);
        binding.nominee3.formLayout.setVisibility(View.GONE);

        // By the time onClick runs the checkbox has already toggled. Checked runs the same handler
        // as the first option, kind 0. Unchecked runs NomineeActionClickHandler kind 2, then hides
        // the nominee layout.
        binding.nomineeCheck.setOnClickListener(v -> {
            if (binding.nomineeCheck.isChecked()) {
                new NomineeClickHandler(this, 0).onClick(v);
            } else {
                new NomineeActionClickHandler(this, 2).onClick(v);
                binding.nomineeLayout.setVisibility(View.GONE);
            }
        });
        binding.firstOption.root.setOnClickListener(new NomineeClickHandler(this, 0));
        binding.secondOption.root.setOnClickListener(new NomineeActionClickHandler(this, 0));
        binding.thirdOption.root.setOnClickListener(new TabOrDatePickerClickListener(this, 0));
        binding.nominee1.dobInput.setOnClickListener(new NomineeClickHandler(this, 1));
        binding.nominee2.dobInput.setOnClickListener(new NomineeActionClickHandler(this, 1));
        binding.nominee3.dobInput.setOnClickListener(new TabOrDatePickerClickListener(this, 1));
        binding.nominee2.minorCheck.setOnClickListener(new ToggleClickListener(this, 2));
        binding.nominee3.minorCheck.setOnClickListener(new SectionClickListener(this, 2));
        // Only nominee 1's minor flag is handled inline; it just shows or hides its guardian
        // section.
        binding.nominee1.minorCheck.setOnClickListener(v -> binding.nominee1.guardianSection.setVisibility(
                binding.nominee1.minorCheck.isChecked() ? View.VISIBLE : View.GONE));
        binding.nominee1.percentInput.setText(percentage);
        // Only nominee 1's percent field is tracked here; the other nominees' percent fields have
        // no watcher in this class.
        binding.nominee1.percentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                percentage = s.toString();
            }
        });
        // Next and back share SectionClickListener, told apart by kinds 0 and 1.
        binding.nextButton.setOnClickListener(new SectionClickListener(this, 0));
        binding.backButton.setOnClickListener(new SectionClickListener(this, 1));
    }

    /** Makes the nominee inputs editable again (after a back step or a reset). */
    public void enableNomineeInputs() {
        // The top-level name and relation inputs plus each nominee's name, relation, percent and
        // date fields are covered. The minor checkboxes and guardian fields are not touched.
        View[] inputs = {binding.nameInput, binding.relationInput,
                binding.nominee1.nameInput, binding.nominee1.relationInput, binding.nominee1.percentInput, binding.nominee1.dobInput,
                binding.nominee2.nameInput, binding.nominee2.relationInput, binding.nominee2.percentInput, binding.nominee2.dobInput,
                binding.nominee3.nameInput, binding.nominee3.relationInput, binding.nominee3.percentInput, binding.nominee3.dobInput};
        for (View input : inputs) {
            input.setEnabled(true);
        }
        binding.nomineeCheck.setEnabled(true);
    }
}
