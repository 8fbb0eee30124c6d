/*
 * Opens category detail screens in HomeActivity from a promotional id, category details, a store
 * category or a service id. Each public open call hands the matching private show call to
 * activity.runWhenReady. That show call builds a BaseCategoryFragment and loads it under the
 * category-detail tag. The navigator also holds one optional CategoryListener, which setListener
 * replaces and clearListener releases.
 */
package com.prilaria

import app.common.CategoryDetails
import app.navigation.NavigationTarget
import com.prilaria.categories.BaseCategoryFragment
import com.prilaria.newBean.StoreCategoryBean
import com.prilaria.utils.AppPrefs

class CategoryNavigator(private val activity: HomeActivity) {
    private var listener: HomeActivity.CategoryListener? = null

    fun setListener(listener: HomeActivity.CategoryListener) {
        this.listener = listener
    }

    fun clearListener() {
        // The listener gets onClear before its reference is dropped, and with no listener set
        // nothing is called.
        listener?.onClear()
        listener = null
    }

    fun openPromotionalCategory(promotionalComponentID: Long) {
        activity.runWhenReady { this.showPromotionalCategory(promotionalComponentID) }
    }

    private fun showPromotionalCategory(promotionalComponentId: Long) {
        val fragment = BaseCategoryFragment.createWithPromotionalComponentId(
            activity,
            promotionalComponentId.toString(),
            NavigationTarget.DEEP_LINK
        )
        // Only this path passes true as the third loadFragment argument; the other three pass
        // false.
        activity.loadFragment(fragment, activity.getString(R.string.tag_category_detail_fragment), true, false)
    }

    fun openCategoryDetails(categoryDetails: CategoryDetails) {
        activity.runWhenReady { this.showCategoryDetails(categoryDetails) }
    }

    private fun showCategoryDetails(categoryDetails: CategoryDetails) {
        val fragment = BaseCategoryFragment.createWithDetails(activity, categoryDetails)
        activity.loadFragment(fragment, activity.getString(R.string.tag_category_detail_fragment), false, false)
    }

    fun openStoreCategory(bean: StoreCategoryBean, isServiceType: Boolean) {
        activity.runWhenReady { this.showStoreCategory(bean, isServiceType) }
    }

    private fun showStoreCategory(bean: StoreCategoryBean, isServiceType: Boolean) {
        // The title comes from name when the app language is Arabic and from nameENG otherwise.
        val categoryName = if(AppPrefs.isArabic()) bean.name else bean.nameENG
        val fragment = BaseCategoryFragment.createWithTitle(activity,
            categoryName,
            bean.id,
            isServiceType)
        activity.loadFragment(fragment, activity.getString(R.string.tag_category_detail_fragment), false, false)
    }

    fun openServiceCategory(serviceId: String) {
        activity.runWhenReady { this.showServiceCategory(serviceId) }
    }

    private fun showServiceCategory(serviceId: String) {
        // The title is empty here; a serviceId that is not a decimal integer, such as "12a", makes
        // parseInt throw NumberFormatException when the deferred action runs.
        val fragment = BaseCategoryFragment.createWithCategory(activity, "", Integer.parseInt(serviceId))
        activity.loadFragment(fragment, activity.getString(R.string.tag_category_detail_fragment), false, false)
    }
}
