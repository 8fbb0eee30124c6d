package com.prilaria.me

import androidx.fragment.app.Fragment

/**
 * The profile ("me") tab of the home pager, position 4 in courier mode and 3 otherwise.
 */
class MeFragment : Fragment()
