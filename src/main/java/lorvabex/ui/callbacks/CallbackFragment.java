package lorvabex.ui.callbacks;

import androidx.fragment.app.Fragment;

/**
 * A screen whose request errors reach app.callbacks2.CallbackRouter kind 27: the error body is read
 * only while the fragment is added.
 */
public abstract class CallbackFragment extends Fragment {
}
