package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import com.prilaria.R
import com.prilaria.bean.zendesk.ComplaintOrderListItem
import com.prilaria.bean.zendesk.ComplaintOrdersListResponse
import network.ApiClient
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The orders a Zendesk order complaint may be about (OrderListComplaintActivity): the user's orders
 * as a buyer or a courier ([isBuyer]), without those of [orderIds] (already complained about).
 * [fetchOrders] sends Loading(true), then Loading(false) and the orders, or an error message.
 */
class ComplaintOrderListViewModel(
    private val utils: Utils,
    private val isBuyer: Boolean,
    private val orderIds: String,
) : ViewModel() {

    private val result = MutableLiveData<Resource<List<ComplaintOrderListItem>>>()

    fun fetchOrders(labelNames: List<String>): LiveData<Resource<List<ComplaintOrderListItem>>> {
        result.value = Resource.Loading(true)
        ApiClient.getService().getComplaintOrders(utils.prefs.getString("user_id"), isBuyer, orderIds, labelNames)
            .enqueue(object : Callback<ComplaintOrdersListResponse> {
                override fun onResponse(call: Call<ComplaintOrdersListResponse>, response: Response<ComplaintOrdersListResponse>) {
                    result.value = Resource.Loading(false)
                    val body = response.body()
                    if (response.isSuccessful && body != null && body.code <= 300) {
                        result.value = Resource.Success(body.data.orEmpty())
                    } else {
                        result.value = Resource.Error(
                            body?.message ?: utils.getContext().getString(R.string.msg_error_server_issue)
                        )
                    }
                }

                override fun onFailure(call: Call<ComplaintOrdersListResponse>, t: Throwable) {
                    result.value = Resource.Loading(false)
                    result.value = Resource.Error(utils.getContext().getString(R.string.msg_error_server_issue))
                }
            })
        return result
    }
}
