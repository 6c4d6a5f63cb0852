/*
 * Builds the investor form's view in code: a row holding a hidden progress bar and three buttons,
 * exposed through the public binding. The session object is made when the fragment attaches, so it
 * exists before the view is created.
 */
package forms;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.util.UserSession;

/** Investor form; app.mandate.request.DispatchingCallback case 25 hides its progress and re-enables its buttons on error. */
public class InvestorFormFragment extends Fragment {

    /** The form's progress bar and buttons (built in code). */
    public static final class Views {
        public final LinearLayout root;
        public final ProgressBar progressBar;
        public final Button btnSubmit;
        public final Button btnBack;
        public final Button btnNext;

        Views(Context context) {
            root = new LinearLayout(context);
            progressBar = new ProgressBar(context);
            // Starts hidden, so the form opens with its buttons and no spinner.
            progressBar.setVisibility(View.GONE);
            btnBack = new Button(context);
            btnNext = new Button(context);
            btnSubmit = new Button(context);
            // The order of these calls sets the on-screen order: progress bar, Back, Next, Submit,
            // in a horizontal row since no orientation is set.
            root.addView(progressBar);
            root.addView(btnBack);
            root.addView(btnNext);
            root.addView(btnSubmit);
        }
    }

    public UserSession mSession;
    public Views binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mSession = new UserSession(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Views(inflater.getContext());
        return binding.root;
    }
}
