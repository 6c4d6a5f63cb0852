/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, indexing the
 * list directly for both the page count and each page.
 */
package app.dashboard;

import java.util.ArrayList;
import java.util.List;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentListPagerAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<Fragment> fragments;

    public FragmentListPagerAdapter2(FragmentManager fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager drops every
        // page and fetches it again instead of keeping old fragments.
        return -2;
    }
}
