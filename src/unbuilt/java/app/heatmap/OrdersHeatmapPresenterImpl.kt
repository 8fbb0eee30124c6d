package app.heatmap

import app.network.api.MainApi
import app.base.BasePresenter
import com.prilaria.bean.OrdersHeatmapResponseBean
import app.common.SessionManager
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrdersHeatmapPresenterImpl(
    private val sessionManager: SessionManager,
    private val prilariaAPI: MainApi
) : BasePresenter<OrdersHeatmapView>(), OrdersHeatmapPresenter {

    private var pendingCall: Call<OrdersHeatmapResponseBean>? = null

    override fun loadHeatmap() {
        val userId = sessionManager.getString("user_id")
        // The center is read from the view at call time, so each load uses the current map center.
        val lat = view.getScreenResult().latLng.latitude.toString()
        val lng = view.getScreenResult().latLng.longitude.toString()
        // The center is shown before the request, so it appears even if loading fails.
        view.showCenter(lat, lng)
        fetchHeatmap(lat, lng, userId)
    }

    private fun fetchHeatmap(lat: String, lng: String, userId: String?) {
        view.showLoading()

        val params = HashMap<String, String>().apply {
            put("latitude", lat)
            put("longitude", lng)
        }

        val call = prilariaAPI.getOrdersHeatmap(userId, params)
        // Cancelling the previous call first lets only the newest request reach the view. The old
        // call's onFailure then returns early.
        this.pendingCall?.cancel()
        this.pendingCall = call
        addCall(call)
        call.enqueue(object : Callback<OrdersHeatmapResponseBean> {
            override fun onResponse(
                call: Call<OrdersHeatmapResponseBean>, response: Response<OrdersHeatmapResponseBean>
            ) {
                if (response.isSuccessful()) {
                    // A successful HTTP status is not enough; the body must also carry code 200,
                    // otherwise its message is shown.
                    if (response.body()?.code == 200) {
                        response.body()?.let {
                            // A 200 body without geoJson shows nothing.
                            it.geoJson?.let { geoJson ->
                                view.showHeatmap(geoJson, lat.orEmpty(), lng.orEmpty())
                            }
                        }
                    } else {
                        view.showError(response.body()?.message)
                    }
                } else {
                    view.showError(response.message())
                }
            }

            override fun onFailure(call: Call<OrdersHeatmapResponseBean>, t: Throwable) {
                // Cancelled calls report no error.
                if (call.isCanceled()) return
                view.showError(null)
            }
        })
    }
}
