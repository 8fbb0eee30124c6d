/*
 * Declares eight event callbacks with no return values, through which an implementer is told about
 * retry, refresh, close, location bar changes, data parsing completion, category selection,
 * confirmation and a need for location.
 */
package app.ui2

import com.prilaria.HomeActivity
import com.prilaria.newBean.StoreCategoryBean

interface HomeViewListener {
    fun onRetry()
    fun onLocationBarChanged(isFromLocationBar: Boolean)
    fun onDataParsed(isDataParsingCompleted: Boolean)
    fun onRefresh()
    fun onCategorySelected(bean: StoreCategoryBean, isServiceType: Boolean)
    fun onConfirmed(onConfirmed: HomeActivity.IntentExtras)
    fun onLocationRequired()
    fun onClose()
}
