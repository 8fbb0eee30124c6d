package com.prilaria.me.earnings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prilaria.R
import com.prilaria.type.EarningsStatus

/** The earnings screen's two lists, pending payouts first, each an EarningsChildFragment. */
class EarningsPagerAdapter(private val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val pages = listOf(EarningsStatus.PENDING to R.string.lbl_earnings_pending, EarningsStatus.PAID to R.string.lbl_earnings_paid)

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = EarningsChildFragment.newInstance(pages[position].first)

    override fun getPageTitle(position: Int): CharSequence = context.getString(pages[position].second)
}
