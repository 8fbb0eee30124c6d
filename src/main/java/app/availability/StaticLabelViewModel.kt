package app.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import com.prilaria.bean.StaticLabelBean
import com.prilaria.utils.AppPrefs
import network.ApiClient
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the static labels (home's screen labels and mode popups, the courier walkthrough's texts) in the user's
 * language, as the start screen asks for them: Idle(true) while asking, Idle(false) once answered, then the labels or the error.
 */
class StaticLabelViewModel(private val objUtils: Utils) : ViewModel() {

    private val mutableLabels = MutableLiveData<Resource<StaticLabelBean>>()
    val labels: LiveData<Resource<StaticLabelBean>> = mutableLabels

    fun loadLabels() {
        if (!Utils.isNetworkAvailable(objUtils.context)) {
            return
        }
        mutableLabels.value = Resource.Idle(true)
        ApiClient.getService().getStaticLabels(mapOf("language" to AppPrefs.language))
            .enqueue(object : Callback<StaticLabelBean> {
                override fun onResponse(call: Call<StaticLabelBean>, response: Response<StaticLabelBean>) {
                    mutableLabels.value = Resource.Idle(false)
                    val body = response.body()
                    // A body code up to 300 counts as success, as on the start screen.
                    if (response.isSuccessful && body != null && body.code <= 300) {
                        mutableLabels.value = Resource.Success(body)
                    } else {
                        mutableLabels.value = Resource.Error(body?.message)
                    }
                }

                override fun onFailure(call: Call<StaticLabelBean>, t: Throwable) {
                    mutableLabels.value = Resource.Idle(false)
                    mutableLabels.value = Resource.Error(t.message)
                }
            })
    }
}
