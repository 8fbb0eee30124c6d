/*
 * Sends a deleteUser request with the stored user_id and reports its outcome as Resource states in
 * one LiveData. getUserData starts the request when the network is available and returns the same
 * LiveData each time; the Retrofit callbacks then set Idle, Success or Error on it.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import network.ApiClient
import com.prilaria.R
import com.prilaria.bean.DefaultBean
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import resource.Resource

class UserViewModel(val objUtils: Utils) : ViewModel() {
    /**
     * One instance shared by every getUserData caller; each request overwrites its latest value.
     */
    private val result: MutableLiveData<Resource<DefaultBean?>> = MutableLiveData<Resource<DefaultBean?>>()
    private fun loadUserData() {
        if (Utils.isNetworkAvailable(PrilariaApp.getContext())) {
            val loading = true
            result.setValue(Resource.Idle(loading))
            val call =
                ApiClient.getService().deleteUser(objUtils.prefs.getString("user_id"))
            call.enqueue(object : Callback<DefaultBean?> {
                override fun onFailure(call: Call<DefaultBean?>, t: Throwable) {
                    // Idle(false) is set before Error so observers see loading end first.
                    result.setValue(Resource.Idle(false))
                    result.setValue(Resource.Error(objUtils.getContext().getString(R.string.msg_error_server_issue)))
                }

                override fun onResponse(
                    call: Call<DefaultBean?>,
                    response: Response<DefaultBean?>,
                ) {
                    if (response.isSuccessful()) {
                        val objResponse: DefaultBean? = response.body()
                        // Body code up to 300 counts as success: 200 gives Success, while 301 or a
                        // null body gives Error with the body's message or an empty string.
                        if (objResponse != null && objResponse.getCode() <= 300) {
                            result.setValue(Resource.Success(response.body()))
                        } else {
                            result.setValue(Resource.Idle(false))
                            result.setValue(Resource.Error(
                                response.body()?.getMessage() ?: "")
                            )
                        }
                    } else if (response.code() == 401) {
                        // Only session expiry runs here; result keeps Idle(true).
                        AppPrefs.handleSessionExpired(PrilariaApp.getContext())
                    } else {
                        result.setValue(Resource.Idle(false))
                        result.setValue(Resource.Error(objUtils.getContext()
                            .getString(R.string.msg_error_server_issue)))
                    }
                }
            })
        }
    }

    fun getUserData(): LiveData<Resource<DefaultBean?>> {
        // With no network nothing is requested and the current value is returned.
        if (Utils.isNetworkAvailable(PrilariaApp.getContext())) {
            loadUserData()
        }
        return result
    }
}
