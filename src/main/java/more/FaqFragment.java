/*
 * Builds a FAQ screen from two parallel string-array resources. The "type" argument picks either
 * the v2 question and answer arrays or the default pair, and both are handed to FaqAdapter, which
 * matches answers to questions by position. The back icon goes to the activity's back handling,
 * and pull-to-refresh goes to a RouterListener of kind 0 that is given this fragment.
 */
package more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.iw.ninestar.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.dashboard.FaqAdapter;
import app.databinding.FragmentFaqBinding;

/**
 * Frequently asked questions, each answer opening under its question (FaqAdapter). The "type"
 * argument "v2" picks the current question set; back leaves the screen.
 */
public class FaqFragment extends Fragment {
    public FragmentFaqBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq, container, false);
        // A missing arguments bundle or a missing key gives "", which selects the default arrays,
        // as does any value other than "v2".
        String type = getArguments() != null ? getArguments().getString("type", "") : "";
        int questionsRes = "v2".equals(type) ? R.array.faq_questions_v2 : R.array.faq_questions;
        int answersRes = "v2".equals(type) ? R.array.faq_answers_v2 : R.array.faq_answers;
        // Questions and answers come from the same variant so their indices stay aligned. Wrapping
        // in ArrayList gives the adapter resizable lists instead of the fixed-size view that
        // Arrays.asList returns.
        ArrayList<String> questions = new ArrayList<>(Arrays.asList(getResources().getStringArray(questionsRes)));
        ArrayList<String> answers = new ArrayList<>(Arrays.asList(getResources().getStringArray(answersRes)));
        binding.tvFaqTitle.setText(R.string.dashboard_faq);
        binding.ivFaqBack.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.rvFaq.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvFaq.setAdapter(new FaqAdapter(questions, answers));
        // Pull-to-refresh: RouterListener's default onRefresh branch (the FAQ list is static).
        binding.swipeRefresh.setOnRefreshListener(new app.callback2.RouterListener<Object>(0, this));
        return binding.getRoot();
    }
}
