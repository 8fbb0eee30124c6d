/*
 * Shared string keys: a dialog-shown flag name and a tag functional-type value.
 */
package com.prilaria.mrsooldirect.model

const val HAS_SHOWN_HOME_SCREEN_PRILARIA_DIRECT_DIALOG = "has_shown_home_screen_prilaria_direct_dialog"
const val PRILARIA_DIRECT_TAG_FUNCTIONAL_TYPE = "prilaria_direct"
