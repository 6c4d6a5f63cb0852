package lorvabex.utils;

import org.json.JSONArray;

/**
 * Implemented by the onboarding host screens: a step fragment hands over what it collected
 * (here the nominee list and how many nominee slots the form had) so the host can move on.
 */
public interface OnFragmentChangeListener {
    void onFragmentChange(int stepIndex, JSONArray nominees, int count);
}
