package app.reorder

import com.prilaria.bean.CheckDiscountBean
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.ShopDetails
import com.prilaria.shopmenu.bean.GetMenuBean
import com.prilaria.shopmenu.bean.ReorderGetMenuBean

class ReorderViewModel {

    private suspend fun cartDetailCoroutine(): Result<ReorderGetMenuBean?> {
        return getCartDetail()
    }

    private suspend fun discountCheckCoroutine(): Result<CheckDiscountBean?> =
        checkDiscountOptions(false)

    private suspend fun shopDetailCoroutine(): Result<ShopDetails?> =
        getShopDetails(false)

    /**
     * Unlike the other calls, this result's value is not nullable.
     */
    private suspend fun lastOrderCoroutine(orderId: String): Result<LastOrderBean> =
        getLastOrder(orderId)

    private suspend fun businessMenuCoroutine(): Result<GetMenuBean?> {
        return getBusinessMenu(true)
    }

    /**
     * Differs from shopDetailCoroutine only in passing true instead of false to getShopDetails.
     */
    private suspend fun shopDetailsCoroutine(): Result<ShopDetails?> =
        getShopDetails(true)

    // Reloads the shop details and updates the state only when the request succeeded.
    private suspend fun shopDetailsRefreshCoroutine() {
        // Only the success flag of this call is used and the fetched value is discarded. On
        // failure nothing runs, so showLoadingState is reached only after a successful reload.
        if (getShopDetails(true).isSuccess) {
            showLoadingState()
        }
    }

}
