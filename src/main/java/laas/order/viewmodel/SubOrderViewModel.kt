/*
 * Runs the shop universal link query through Apollo and Rx, on the IO scheduler, when the app-wide
 * deep link holds a shop id. On success it copies the result into PrilariaApp.deepLink and posts
 * Success with that same shared object to state. GraphQL errors, missing data or a failed stream
 * post Error(null) instead. A/B tests are fetched when the model is built. Subscriptions are kept
 * in one CompositeDisposable that is cleared when the model is cleared.
 */
package laas.order.viewmodel

import com.apollographql.apollo3.rx2.Rx2Apollo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import app.common.DeepLinkBean
import app.graphql.ShopUniversalLinkQuery
import com.prilaria.utils.PrilariaApp
import injection.AbTestManager
import repository.OrderRepository
import resource.Resource

class SubOrderViewModel(
    private val repository: OrderRepository,
    private val abTestManager: AbTestManager
) : ViewModel() {

    private val mutableState = MutableLiveData<Resource<DeepLinkBean>>()
    val state: LiveData<Resource<DeepLinkBean>> = mutableState

    private val disposables = CompositeDisposable()

    init {
        initAbTests()
    }


    fun refreshIfLoggedIn(){
        // Without a shop id no query runs and state keeps its previous value.
        if (PrilariaApp.deepLink.hasShopId()) {
            loadSubOrders()
        }
    }

    @SuppressLint("CheckResult")
    private fun loadSubOrders() {
        disposables.add(Rx2Apollo.single(ApiClient.getClient().query(ShopUniversalLinkQuery(PrilariaApp.deepLink.shopId))).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (it.errors.isNullOrEmpty() && it.data != null) {
                    // The global deep link is changed before Success is posted, so observers
                    // receive the updated shared instance, not a copy.
                    PrilariaApp.deepLink.setFromTypeInfo(it.data!!.shopUniversalLink)
                    mutableState.setValue(Resource.Success(PrilariaApp.deepLink))
                }else {
                    mutableState.setValue(Resource.Error(null))
                }
            }, Consumer{
                mutableState.setValue(Resource.Error(null))
            }))

    }

    private fun initAbTests() {
        abTestManager.fetch()
    }

    override fun onCleared() {
        // Clearing disposes any query still running, so its callbacks cannot post to state after
        // the model is gone.
        disposables.clear()
        super.onCleared()
    }
}
