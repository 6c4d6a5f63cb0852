/*
 * Callback interface that reports which MySipFragment was selected.
 */
package app.sip;

public interface FragmentSelectionListener {
    void onFragmentSelected(MySipFragment fragment);
}
