package app.util;

import androidx.viewbinding.ViewBinding;

/** The view-binding fragment base (core.BaseFragment) under the name the schedule tabs use. */
public abstract class BaseFragment extends core.BaseFragment {

    /** The binding onCreateView made (null before it, or after the view is gone). */
    public ViewBinding getBinding() {
        return binding;
    }
}
