package app.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.selection.callback.SelectionListener;

/**
 * Picks one label from a list (arguments "labels": the choices, "requestKey": where the answer
 * goes): the Done button of the confirm dialog (finishSelection) returns the picked label to the
 * caller through the fragment result and closes the screen.
 */
public class SelectionFragment extends Fragment implements SelectionListener {
    public static final int DEFAULT_FLAG = 0;
    public String selectedLabel = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        ArrayList<String> labels = getArguments() != null ? getArguments().getStringArrayList("labels") : null;
        list.setAdapter(new SelectionAdapter(labels, this));
        return list;
    }

    @Override
    public void onSelected(String label) {
        selectedLabel = label;
    }

    /** Returns the picked label (when done) and closes the screen. */
    public void finishSelection(boolean done) {
        if (done) {
            Bundle result = new Bundle();
            result.putString("selected", selectedLabel);
            String key = getArguments() != null ? getArguments().getString("requestKey", "selection") : "selection";
            getParentFragmentManager().setFragmentResult(key, result);
        }
        getParentFragmentManager().popBackStack();
    }
}
