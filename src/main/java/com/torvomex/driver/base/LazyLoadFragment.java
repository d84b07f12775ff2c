package com.torvomex.driver.base;

/**
 * Base of the guide pages and the ticket lists: MyBaseFragment already loads lazily (setLayout,
 * initFragmentData, lazyLoad once visible, initSwipToRefresh), so this only names it.
 */
public abstract class LazyLoadFragment extends MyBaseFragment {
}
