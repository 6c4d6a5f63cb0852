package scrip;

import androidx.fragment.app.Fragment;

import app.databinding.ScripBinding;

/**
 * Screen with a scrip field: a tap on the field (app.peltaren.ClickDispatcher kind 18) clears its
 * error. binding is null until the screen's views exist.
 */
public class DateRangeFragment extends Fragment {
    public ScripBinding binding;
}
