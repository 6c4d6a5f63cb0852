/*
 * Keeps one applicant list's type and data for a screen. onCreate makes a UserSession and reads
 * the type from the arguments, onCreateView inflates the binding, and the getters pass both out.
 * Rows and summary stay in mAdapter until setData replaces them.
 */
package applicants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.UserSession;
import databinding.ApplicantListBinding;

/**
 * Applicant list of one type (mListType): app.mandate.request.DispatchingCallback case 4 fills
 * mAdapter with the rows, sorted by applicantName, and the list summary.
 */
public class ApplicantListFragment extends Fragment {

    /** Rows and summary of the list shown. */
    public static class ApplicantRows {
        public String listType;
        public ArrayList rows = new ArrayList<>();
        public JSONObject summary = new JSONObject();

        /**
         * Stores the caller's own objects, not copies.
         */
        public void setData(String listType, ArrayList rows, JSONObject summary) {
            this.listType = listType;
            this.rows = rows;
            this.summary = summary;
        }
    }

    public String mListType = "";
    public final ApplicantRows mAdapter = new ApplicantRows();
    private UserSession session;
    private ApplicantListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new UserSession(requireContext());
        if (getArguments() != null) {
            // With no arguments, or no listType key, the type stays the empty string.
            mListType = getArguments().getString("listType", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ApplicantListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    /**
     * Returns null until onCreate has run; getBinding likewise returns null until onCreateView.
     */
    public UserSession getSession() {
        return session;
    }

    public ApplicantListBinding getBinding() {
        return binding;
    }
}
