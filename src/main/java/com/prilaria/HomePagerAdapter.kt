/*
 * Supplies the home screen's ViewPager2 pages as fragments: five pages normally, and six when
 * courier mode adds a schedule page at position 2. Positions map to logical pages 0 to 5 through a
 * shared offset, so createFragment, getItemId, containsItem and tabToPosition must stay in step. A
 * change of courier mode triggers notifyDataSetChanged, so pages are matched again by id.
 * Lifecycle callbacks record the last resumed page as currentFragment, and the find methods search
 * the same fragment manager.
 */
package com.prilaria

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common.Utils
import app.ordertabs.Refreshable
import app.user.UserMode
import com.prilaria.courier.CourierPendingOrdersFragment
import com.prilaria.me.MeFragment
import com.prilaria.notification.NotificationFragment
import com.prilaria.order.tab.OrdersTabFragment
import com.prilaria.react.modules.RNComponent
import com.prilaria.react.modules.ReactNativeFragment
import com.prilaria.dradelin.DradeLinHomeFragment
import com.prilaria.stores.StoresFragment
import com.prilaria.stores.newstores.BaseStoreFragment
import com.prilaria.stores.newstores.StoresFragmentNew
import com.prilaria.utils.AppPrefs
import featureflags.FeatureFlags
import sessionstate.PenaltyPopupState
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    companion object {
        /**
         * Updates the courier mode and registers FragmentManager callbacks that keep track of the
         * current tab fragment.
         */
        private fun registerCallbacks(adapter: HomePagerAdapter) {
            // Setting courierMode here means the first itemCount already reflects the user's role
            // and penalty state.
            adapter.updateCourierMode()
            // The true flag also reports child fragments nested in pages, so a nested fragment of
            // a listed class can become currentFragment.
            adapter.fragmentManager.registerFragmentLifecycleCallbacks(FragmentAttachCallbacks(adapter), true)
        }
    }

    /**
     * Null until a fragment of a listed class resumes; nothing clears it afterwards.
     */
    var currentFragment: Fragment? = null
        private set

    private val fragmentManager = fragmentActivity.supportFragmentManager

    private val fragmentClasses = listOf(
        StoresFragmentNew::class.java,
        ReactNativeFragment::class.java,
        StoresFragment::class.java,
        CourierPendingOrdersFragment::class.java,
        OrdersTabFragment::class.java,
        DradeLinHomeFragment::class.java,
        NotificationFragment::class.java,
        MeFragment::class.java,
    )

    /**
     * The setter ignores unchanged values, so repeated updateCourierMode calls notify the pager
     * only when the page set really changes.
     */
    private var courierMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * This block must follow fragmentManager and courierMode, whose initializers run first in
     * declaration order, because registerCallbacks uses both.
     */
    init {
        Utils.runSafely {
            registerCallbacks(this)
        }
    }

    val isCourierMode: Boolean get() = courierMode

    fun updateCourierMode() {
        // Courier mode needs both the COURIER role and an active penalty; a courier without a
        // penalty gets the five-page layout.
        courierMode = Utils.getUserRole() == UserMode.COURIER && PenaltyPopupState.penaltyActive
    }

    /**
     * Ids follow the page that a position shows, so a page made under the other mode is made
     * again. For example, the schedule page (id 2) stops counting once courier mode ends.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemId in 0L..5L && (courierMode || itemId != 2L)
    }

    override fun createFragment(position: Int): Fragment {
        // Without courier mode the schedule tab is skipped, so later positions shift by one.
        val offset = if (!courierMode && position >= 2) 1 else 0
        // Example without courier mode: position 2 becomes page 3 (notifications) and position 4
        // becomes page 5 (placeholder). With courier mode, positions equal pages.
        return when (position + offset) {
            // Page 0 checks the role first, so a courier always gets pending orders here.
            // Otherwise skip mode chooses StoresFragment, and the feature flag decides between the
            // React Native home and StoresFragmentNew.
            0 -> when {
                Utils.getUserRole() == UserMode.COURIER -> {
                    CourierPendingOrdersFragment.newInstance(true)
                }
                !AppPrefs.isSkip() -> {
                    if (FeatureFlags.enableReactNativeHomeScreen.isEnabled()) {
                        createHomeFragment()
                    } else {
                        StoresFragmentNew()
                    }
                }
                else -> StoresFragment()
            }
            1 -> OrdersTabFragment()
            2 -> DradeLinHomeFragment.createInstance()
            3 -> NotificationFragment()
            4 -> MeFragment()
            5 -> PlaceHolderTabFragment.createInstance()
            else -> throw IndexOutOfBoundsException("Invalid adapter position: $position, itemCount: $itemCount")
        }
    }

    override fun getItemCount(): Int {
        return if (courierMode) 6 else 5
    }

    override fun getItemId(position: Int): Long {
        // The same offset as in createFragment.
        return position + if (!courierMode && position >= 2) 1L else 0L
    }

    private fun createHomeFragment() : ReactNativeFragment{
        return ReactNativeFragment.newInstance(RNComponent.HomeScreen)
    }

    fun findCourierFragment(): CourierPendingOrdersFragment? {
        // Each find method returns the first matching fragment in the activity's fragment manager,
        // or null if none exists yet.
        return fragmentManager.fragments.filterIsInstance<CourierPendingOrdersFragment>().firstOrNull()
    }

    fun findOrdersTabFragment(): Refreshable? {
        return fragmentManager.fragments.filterIsInstance<OrdersTabFragment>().firstOrNull()
    }

    fun findMeFragment(): MeFragment? {
        return fragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()
    }

    fun findReactNativeFragment(): ReactNativeFragment? {
        // This mirrors createFragment: with the flag off, no React Native home page is made, so
        // none is looked up.
        if (!FeatureFlags.enableReactNativeHomeScreen.isEnabled()) return null
        return fragmentManager.fragments.filterIsInstance<ReactNativeFragment>().firstOrNull()
    }

    fun findStoresFragment(): BaseStoreFragment? {
        return if (AppPrefs.isSkip().not()) {
            // Outside skip mode with the flag on, page 0 is the React Native home, so no store
            // fragment is returned.
            if (FeatureFlags.enableReactNativeHomeScreen.isEnabled()) return null
            fragmentManager.fragments.filterIsInstance<StoresFragmentNew>().firstOrNull()
        } else {
            fragmentManager.fragments.filterIsInstance<StoresFragment>().firstOrNull()
        }
    }

    /**
     * This must mirror the mapping in createFragment. For example, PROFILE is 4 with courier mode and 3 without
     * it.
     */
    fun tabToPosition(tab: HomeActivity.Tab): Int {
        return when (tab) {
            HomeActivity.Tab.ORDER -> 1
            HomeActivity.Tab.SCHEDULE -> 2
            HomeActivity.Tab.NOTIFICATION -> if (courierMode) 3 else 2
            HomeActivity.Tab.PROFILE -> if (courierMode) 4 else 3
            HomeActivity.Tab.PLACE_HOLDER -> if (courierMode) 5 else 4
            else -> 0
        }
    }

    class FragmentAttachCallbacks(private val adapter: HomePagerAdapter) : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * isInstance also matches subclasses. The loop stops at the first match, and fragments of
         * other classes leave currentFragment unchanged.
         */
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            super.onFragmentResumed(fm, fragment)
            for (cls in adapter.fragmentClasses) {
                if (cls.isInstance(fragment)) {
                    adapter.currentFragment = fragment
                    break
                }
            }
        }
    }
}
