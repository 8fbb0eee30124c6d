package com.prilaria.notification

import androidx.fragment.app.Fragment

/**
 * The notifications tab of the home pager, position 3 in courier mode and 2 otherwise.
 */
class NotificationFragment : Fragment()
