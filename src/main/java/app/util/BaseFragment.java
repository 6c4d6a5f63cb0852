package app.util;

/** The view-binding fragment base (core.BaseFragment) under the name the schedule tabs use. */
public abstract class BaseFragment extends core.BaseFragment {
}
