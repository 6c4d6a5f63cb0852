package app.dashboard;

import java.util.ArrayList;
import java.util.List;

public final class FragmentListPagerAdapter2 extends androidx.fragment.app.m0_2 {
    public List<androidx.fragment.app.m_2> fragments;

    public FragmentListPagerAdapter2(androidx.fragment.app.f0_2 fm, ArrayList fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public final int c() {
        // The fragment list must be non-null, or the page count throws NullPointerException.
        return this.fragments.size();
    }

    @Override
    public final int d() {
        return -2;
    }
}
