package app.ordertabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.user.UserMode
import com.prilaria.R
import com.prilaria.order.deliveries.MyDeliveriesFragment
import com.prilaria.order.orders.MyOrdersFragment

/*
* Custom adapter fragment adapter
*/
class OrderTabsAdapter(private val context: Context, fm: FragmentManager, private val isCourier: Boolean,
                       private val userMode: UserMode)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) { // resume only the current fragment

    /**
     * Only a user with no selected mode who is a courier gets both tabs; BUYER and COURIER modes
     * each show a single page.
     */
    override fun getCount(): Int {
        return when (userMode) {
            UserMode.BUYER -> 1
            UserMode.COURIER -> 1
            UserMode.NONE -> if (isCourier) 2 else 1
        }
    }

    /**
     * Position order flips with the mode: COURIER puts deliveries first, every other mode puts
     * orders first. Titles in getPageTitle must follow the same order.
     */
    override fun getItem(position: Int): Fragment {
        val baseFragment = when (position) {
            0 -> if (userMode == UserMode.COURIER) MyDeliveriesFragment()
            else MyOrdersFragment()

            1 -> if (userMode == UserMode.COURIER) MyOrdersFragment()
            else MyDeliveriesFragment()

            else -> throw RuntimeException(javaClass.simpleName + " - wrong count of fragments")
        }
        return baseFragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val pageTitle = when (position) {
            // Must mirror getItem's ordering, or a tab label will sit over the wrong fragment.
            0 -> if (userMode == UserMode.COURIER) context.getString(R.string.lbl_deliveries)
            else context.getString(R.string.lbl_tab_my_orders)

            1 -> if (userMode == UserMode.COURIER) context.getString(R.string.lbl_tab_my_orders)
            else context.getString(R.string.lbl_deliveries)

            else -> throw RuntimeException(javaClass.simpleName + " - wrong count of PageTitles")
        }
        return pageTitle
    }
}
