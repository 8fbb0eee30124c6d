/*
 * Declares one shared parameter key constant for this models package.
 */
package com.prilaria.utils.dynamicbuttons.models

const val KEY_REASON_ID = "reason_id"
