package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base for the fragments that inflate their layout through a view binding: onCreateView keeps the
 * binding that createBinding (or createViewBinding) makes and returns its root, and onViewCreated
 * hands the view to the one-argument onViewCreated of the subclass. The host activity is kept on
 * attach.
 */
@SuppressWarnings("unchecked")
public abstract class BaseFragment2<T extends ViewBinding> extends Fragment {
    public T binding;
    public Activity hostActivity;
    public FragmentActivity mActivity;

    /** Makes the screen's binding; subclasses override this or createViewBinding. */
    public ViewBinding createBinding() {
        return createViewBinding();
    }

    public ViewBinding createViewBinding() {
        throw new IllegalStateException(getClass().getName() + " makes no view binding");
    }

    /** Called once the view exists, with the binding in place. */
    public void onViewCreated(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = context instanceof Activity ? (Activity) context : requireActivity();
        mActivity = hostActivity instanceof FragmentActivity ? (FragmentActivity) hostActivity : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (T) createBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    public T viewBinding() {
        return binding;
    }
    public T getViewBinding() {
        return binding;
    }

    public T requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("The binding of " + getClass().getName() + " is used before onCreateView");
        }
        return binding;
    }
}
