/*
 * Empty fragment with no view of its own, used for the last home pager page.
 */
package com.prilaria

import androidx.fragment.app.Fragment

class PlaceHolderTabFragment : Fragment() {
    companion object{
        fun createInstance() : PlaceHolderTabFragment {
            return PlaceHolderTabFragment()
        }
    }
}
