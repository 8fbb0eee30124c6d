/*
 * Forwards a and c to GroceryCategoryView.notifyChildSelected with the tab's g() value, passing
 * true from a and false from c; b does nothing.
 */
package com.prilaria.service.grocery.view

import com.google.android.material.tabs.TabLayout

class GroceryCategoryTabListener(private val categoryView: GroceryCategoryView) : TabLayout.d_2 {

    override fun a(tab: TabLayout.Tab) {
        GroceryCategoryView.notifyChildSelected(categoryView, tab.g(), true)
    }

    override fun b(tab: TabLayout.Tab) {
        // no-op
    }

    override fun c(tab: TabLayout.Tab) {
        GroceryCategoryView.notifyChildSelected(categoryView, tab.g(), false)
    }

}
