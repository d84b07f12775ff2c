/** Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener): a tab was tapped. Written for this project from its callers. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
