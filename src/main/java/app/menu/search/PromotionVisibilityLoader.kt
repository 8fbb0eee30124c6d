/*
 * Fetches cashback promotions and builds a map from promotion id to whether that promotion should
 * be hidden, which is true once its used cashback count reaches its order limit. loadPromotions
 * reports to the listener on every path: at once with the current map when offline, and after the
 * request whether it succeeds, returns a bad code or fails. The map is a field kept across calls,
 * so a later load updates entries but never removes ones missing from a later response.
 */
package app.menu.search

import android.content.Context
import app.common.Utils
import network.ApiClient
import com.prilaria.bean.CashbackPromotionBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PromotionVisibilityLoader(
    private val mContext: Context,
    private val objUtils: Utils,
    val listener: PromotionsCallback?
) {

    val hiddenPromotions = HashMap<Int, Boolean>()

    interface PromotionsCallback {
        fun onPromotionsLoaded(hidePromotionIds: HashMap<Int, Boolean>)
    }

    fun loadPromotions() {
        if (!Utils.isNetworkAvailable(mContext)) {
            listener?.onPromotionsLoaded(hiddenPromotions)
            return
        }

        ApiClient.getApiService().getCashbackPromotions()
            .enqueue(object : Callback<CashbackPromotionBean?> {
                override fun onResponse(
                    call: Call<CashbackPromotionBean?>,
                    response: Response<CashbackPromotionBean?>
                ) {
                    if (response.isSuccessful) {
                        val promotionsBean = response.body()
                        // The body is used only when its code is present and below 300 and its
                        // promotions list is non-null; otherwise the map is left unchanged.
                        if (promotionsBean?.code != null && promotionsBean.code < 300 &&
                            promotionsBean.promotions != null
                        ) {
                            for (promotion in promotionsBean.promotions) {
                                // With usedCashbackCount 5 and orderLimit 5 the entry is true;
                                // with 4 and 5 it is false.
                                hiddenPromotions[promotion.id] =
                                    promotion.usedCashbackCount >= promotion.orderLimit
                            }
                        }
                    }
                    listener?.onPromotionsLoaded(hiddenPromotions)
                }

                override fun onFailure(call: Call<CashbackPromotionBean?>, t: Throwable) {
                    // Continue without error handling
                    listener?.onPromotionsLoaded(hiddenPromotions)
                }
            })

    }
}
