package schemes;

import androidx.fragment.app.Fragment;

/**
 * A scheme list screen. Its refresh click (app.click.ViewClickDispatcher kind 16) reloads the list through
 * {@link #loadSchemes(boolean)}; each list screen loads its own schemes.
 */
public abstract class SchemeListFragment extends Fragment {
    /** Loads the schemes; {@code refresh} true starts again from the first page. */
    public abstract void loadSchemes(boolean refresh);
}
