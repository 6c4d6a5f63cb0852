/*
 * Records whether selection is done and, once it is, closes the screen by popping the parent
 * manager's back stack.
 */
package details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Client selection; its Done button (app.mandate.request.DispatchingCallback case 12) closes it. */
public class ClientSelectionFragment extends Fragment {
    public boolean selectionDone;

    public void onSelectionDone(boolean done) {
        selectionDone = done;
        // isAdded guards getParentFragmentManager, which throws when the fragment is detached.
        if (done && isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            manager.popBackStack();
        }
    }
}
