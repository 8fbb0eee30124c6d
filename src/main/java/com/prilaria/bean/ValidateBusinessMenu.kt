/*
 * Carries a menu validation status, with an optional business id or error body set afterwards.
 */
package com.prilaria.bean

import com.prilaria.shopmenu.bean.BusinessIdBean
import okhttp3.ResponseBody

data class ValidateBusinessMenu(
    val status: MenuValidationStatus
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var businessIdBean: BusinessIdBean? = null
    var errorResponse: ResponseBody? = null
}
