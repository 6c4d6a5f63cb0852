package app.daterange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.clientsearch.ToggleEnableListener;
import app.databinding.DateRangeBinding;

/**
 * The date range filter: with the custom range switched on, the range view opens the two date
 * pickers and the apply button stays disabled (ToggleEnableListener) until a range is chosen.
 * Apply hands {"fromDate", "toDate"} (empty without a custom range) to the parent screen as the
 * fragment result RESULT_KEY.
 */
public class DateRangeFragment extends app.callbacks2.DateRangeFragment {

    public static final String RESULT_KEY = "dateRange";

    public DateRangeBinding binding;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new DateRangeBinding(null, inflater.inflate(com.iw.ninestar.R.layout.fragment_date_range, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.customRangeSwitch.setOnCheckedChangeListener(new ToggleEnableListener(1, this));
        bindRangePicker(binding.rangeText, dateFormat);
        binding.applyButton.setOnClickListener(v -> apply());
    }

    /** A custom range is switched on but not chosen yet. */
    public boolean isDateRangeEnabled() {
        return binding.customRangeSwitch.isChecked() && fromDate.isEmpty();
    }

    @Override
    public void onDateRangeSelected() {
        binding.rangeText.setText(fromDate + " - " + toDate);
        binding.applyButton.setEnabled(true);
        binding.applyButton.setBackgroundColor(getResources().getColor(com.iw.ninestar.R.color.colorPrimary));
    }

    private void apply() {
        boolean custom = binding.customRangeSwitch.isChecked();
        Bundle result = new Bundle();
        result.putString("fromDate", custom ? fromDate : "");
        result.putString("toDate", custom ? toDate : "");
        getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        getParentFragmentManager().popBackStack();
    }
}
