/*
 * Fragment that only supplies fragment_first as its layout; its lazy-load and data hooks do
 * nothing.
 */
package com.torvomex.driver.ui.user;

import com.torvomex.driver.R;
import com.torvomex.driver.base.LazyLoadFragment;

public class FirstFragment extends LazyLoadFragment {
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_first;
    }
}
