/*
 * Stand-in for FlycoTabLayout's listener (com.flyco.tablayout.listener), which is not served here.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
