/*
 * Shows a single code-built label as the fragment's view and keeps the adapter and the joined
 * selection text as public state for other code to read and update.
 */
package filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.util.SelectableItem;
import selection.MultiSelectAdapter;

/**
 * Multi-select filter: app.mandate.request.DispatchingCallback.onSelectionChanged joins the
 * ticked values into selectedValues and shows the count in binding.tvSelected.
 */
public class FilterFragment extends Fragment {

    /** The selection label (built in code). */
    public static final class Views {
        public final TextView tvSelected;

        Views(TextView tvSelected) {
            this.tvSelected = tvSelected;
        }
    }

    public MultiSelectAdapter myAdapter;
    public String selectedValues = "";
    public Views binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        // binding is rebuilt on each view creation, so it points at the label just returned.
        binding = new Views(label);
        // An adapter set earlier is kept; otherwise one starts with an empty item list.
        if (myAdapter == null) {
            myAdapter = new MultiSelectAdapter(inflater.getContext(), new ArrayList<SelectableItem>(), null);
        }
        return label;
    }
}
