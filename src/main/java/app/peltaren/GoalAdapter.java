package app.peltaren;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.model.KeyPath;

import java.util.Arrays;
import java.util.List;

import app.util.LoaderAnimationItem;
import databinding.ActivityImportBinding;

/**
 * The broker's import screen: it holds the CAS request form (PeltaRenFragment) in activityFragment
 * and, over it, the loader while a request for a client of the broker runs.
 */
public class GoalAdapter extends HiltBindingFragmentU<ViewBinding> {

    /** A screen that lists what the import screen's search box asks for. */
    public interface OnGoalClickListener {
        void onSearchQueryChanged(String query);
    }

    /** The layers of the loader animation that take the app's colour. */
    public final List<KeyPath> items = Arrays.asList(
            new LoaderAnimationItem("Tracos 12", "**"),
            new LoaderAnimationItem("Tracos 11", "**"),
            new LoaderAnimationItem("Tracos 10", "**"),
            new LoaderAnimationItem("Tracos 9", "**"),
            new LoaderAnimationItem("Tracos 8", "**"),
            new LoaderAnimationItem("Tracos 7", "**"),
            new LoaderAnimationItem("Tracos 6", "**"),
            new LoaderAnimationItem("Tracos 5", "**"),
            new LoaderAnimationItem("Tracos 4", "**"),
            new LoaderAnimationItem("Tracos 3", "**"),
            new LoaderAnimationItem("Tracos 2", "**"),
            new LoaderAnimationItem("Tracos", "**"),
            new LoaderAnimationItem("Initial Loading", "**"),
            new LoaderAnimationItem("Ellipse Initial", "**"),
            new LoaderAnimationItem("Ellipse Success", "**"),
            new LoaderAnimationItem("Ellipse Expand", "**"));

    public ViewBinding getBinding() {
        return binding;
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityImportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view) {
        ActivityImportBinding b = (ActivityImportBinding) binding;
        if (getChildFragmentManager().findFragmentById(b.activityFragment.getId()) == null) {
            PeltaRenFragment form = new PeltaRenFragment();
            form.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(b.activityFragment.getId(), form).commit();
        }
    }
}
