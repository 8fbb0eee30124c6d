/*
 * Wraps the high-demand pricing banner view. The banner starts hidden, and data and visibility are
 * set separately, so binding data alone never shows it.
 */
package app.ordernow

import com.prilaria.shopmenu.BuyerHighDemandPricingBannerView
import com.prilaria.shopmenu.bean.HighDemandPricingBannerData
import app.common.ViewUtils

class HighDemandBannerPresenter(private val bannerView: BuyerHighDemandPricingBannerView) {
    init {
        setBannerVisible(false)
    }

    fun setData(data: HighDemandPricingBannerData?) {
        bannerView.bindData(data)
    }

    fun setBannerVisible(show: Boolean) {
        ViewUtils.setVisible(bannerView, show)
    }
}
