package app.peltaren;

import org.json.JSONObject;

/**
 * Base of the CAS upload history (CasListFragment): it searches its list as the import screen's
 * search box changes, and resumes an upload at the step the server gives.
 */
public abstract class SummaryOwner extends HiltBindingFragmentW<app.databinding.FragCasListBinding> {

    /** The search text changed. */
    public abstract void onSearchQueryChanged(String query);

    /** Opens the screen of the step an upload stopped at (stepNo, casUploadid). */
    public abstract void handleStepResult(JSONObject response);

    /** The list's binding (app.portfolio.CallbackDispatcher.onRefresh). */
    public app.databinding.FragCasListBinding getBinding() {
        return getViewBinding();
    }
}
