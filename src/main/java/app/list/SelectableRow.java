package app.list;

import lorvabex.common.allprofiles.AllProfilesAdapter;

/**
 * A list row that knows its adapter and its position: a tap on it (app.onboarding.OnBoardingClickListener
 * case 8) asks the adapter to select the row.
 */
public class SelectableRow {
    public final AllProfilesAdapter.ProfileListener adapter;
    public final int position;

    public SelectableRow(AllProfilesAdapter.ProfileListener adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
