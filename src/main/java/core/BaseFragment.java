package core;

import androidx.viewbinding.ViewBinding;

import app.util.BaseFragment2;

/**
 * The view-binding fragment base (app.util.BaseFragment2) for screens whose binding type is not
 * fixed by the class: getBinding is read and cast by the caller.
 */
public abstract class BaseFragment extends BaseFragment2<ViewBinding> {
}
