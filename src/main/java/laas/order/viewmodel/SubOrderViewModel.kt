package laas.order.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import app.common.DeepLinkBean
import app.graphql.ShopUniversalLinkQuery
import com.prilaria.utils.PrilariaApp
import injection.AbTestManager
import network.NetworkRequestHelper
import repository.OrderRepository
import resource.Resource

/**
 * Creating this view model always initializes the A/B test manager once, before any load.
 */
class SubOrderViewModel(
    private val repository: OrderRepository,
    private val abTestManager: AbTestManager
) : ViewModel() {

    private val mutableState = MutableLiveData<Resource<DeepLinkBean>>()
    val state: LiveData<Resource<DeepLinkBean>> = mutableState

    init {
        initAbTests()
    }


    fun refreshIfLoggedIn(){
        // Loads only when the shared deep link carries a shop id; otherwise state is never
        // emitted.
        if (PrilariaApp.deepLink.hasShopId) {
            loadSubOrders()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadSubOrders() {
        NetworkRequestHelper.execute(ApiClient.getClient().query(ShopUniversalLinkQuery(PrilariaApp.deepLink.shopId))).f(d00.a_2.b())
            .b(mz.b_2.e()).d(qz.c_2 {
                // Success needs an empty error list and non-null data; any other response posts
                // Error(null).
                if (it.d.isNullOrEmpty() && it.c != null) {
                    // This changes the shared deep link itself, and that same object is the
                    // Success payload.
                    PrilariaApp.deepLink.setFromTypeInfo(it.c!!.typeInfo)
                    mutableState.setValue(Resource.Success(PrilariaApp.deepLink))
                }else {
                    mutableState.setValue(Resource.Error(null))
                }
            }, qz.c_2{
                mutableState.setValue(Resource.Error(null))
            })

    }

    private fun initAbTests() {
        abTestManager.initialize()
    }
}
