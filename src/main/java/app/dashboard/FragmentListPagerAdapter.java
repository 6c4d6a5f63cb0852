/*
 * ViewPager2 adapter backed by a caller-supplied list of ready-made fragments: the page count is
 * the list size and each page shows the fragment stored at that index.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentActivity activity, ArrayList fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one, so position must lie between zero and size
        // minus one.
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
