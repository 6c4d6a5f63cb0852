package util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A fragment built on a view binding: inflateBinding makes it (kept for getBinding), and
 * initViewModel sets the screen up once its view exists.
 */
public abstract class BaseFragment extends Fragment {
    private ViewBinding binding;

    /** Inflates this screen's binding. */
    public abstract ViewBinding inflateBinding();

    /** Sets the screen up on its view. */
    public abstract void initViewModel(View view);

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel(view);
    }
}
