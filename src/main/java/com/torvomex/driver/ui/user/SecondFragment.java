/*
 * Lazy-loading fragment that only supplies its layout, fragment_second; its load and init hooks do
 * nothing.
 */
package com.torvomex.driver.ui.user;

import com.torvomex.driver.R;
import com.torvomex.driver.base.LazyLoadFragment;

public class SecondFragment extends LazyLoadFragment {

    @Override
    protected int setLayout() {
        return R.layout.fragment_second;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {

    }

}
