/*
 * Sends device details to the update-info endpoint through Retrofit and reports the outcome as
 * LiveData. Loading is marked with Idle(true) and cleared in either callback, followed by Success
 * or Error. Retrofit's Android callbacks run on the main thread, so values are set directly.
 */
package ru

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import com.prilaria.bean.UpdateInfoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import resource.Resource

class UpdateInfoViewModel : ViewModel() {

    private val _result: MutableLiveData<Resource<UpdateInfoBean>> =
        MutableLiveData<Resource<UpdateInfoBean>>()

    val result: LiveData<Resource<UpdateInfoBean>> = _result

    fun fetchUpdateInfo(params: HashMap<String, String>) {
        _result.value = Resource.Idle(true)
        // Each call enqueues a new request; earlier requests are not cancelled.
        val call = ApiClient.apiService().updateDeviceInfo(params)
        call.enqueue(object : Callback<UpdateInfoBean> {
            override fun onFailure(call: Call<UpdateInfoBean>, t: Throwable) {
                _result.value = Resource.Idle(false)
                // Network failures produce an Error with no message.
                _result.value = Resource.Error(null)
            }

            override fun onResponse(
                call: Call<UpdateInfoBean>,
                response: Response<UpdateInfoBean>
            ) {
                _result.value = Resource.Idle(false)
                if (response.isSuccessful) {
                    // A body code of 300 or less counts as success, and a missing body or code
                    // reads as 0. For example, 200 and an absent body both succeed, while 401
                    // becomes an Error with the body's message.
                    if ((response.body()?.code ?: 0) <= 300) {
                        _result.value = Resource.Success(response.body() ?: UpdateInfoBean())
                    } else {
                        _result.value = Resource.Error(response.body()?.message ?: "")
                    }
                } else {
                    // HTTP-level failures carry the status reason text.
                    _result.value = Resource.Error(response.message() ?: "")
                }
            }
        })
    }
}
