package data.repo

import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.bean.ServiceManualMainBean
import com.prilaria.bean.serviceManualStepsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.search.ServiceException
import retrofit2.Response
import app.extensions.awaitResult

/**
 * Emits progress first, then exactly one success or failure for the manual's steps; exceptions
 * thrown upstream become a failure through the catch below.
 */
internal fun getServiceManualFlow(manualHash: String): Flow<ResultInfo<List<serviceManualStepsBean>>> =
    flow {
        emit(ResultInfo.progress())

        val params: MutableMap<String, String> = HashMap()
        params["manual_hash"] = manualHash

        ApiClient
            .getMainApi()
            .getManual(params)
            .awaitResult().apply {
            if (isSuccess) {
                val response = raw as Response<ServiceManualMainBean>
                if (!response.isSuccessful) {
                    emit(ResultInfo.failure(ServiceException()))
                } else {
                    val bean = response.body()
                    // Codes up to 300 count as success; a null code throws here, and the catch
                    // turns that into a failure.
                    if (bean != null && bean.code!! <= 300) {
                        val manual = bean.manualData?.firstOrNull()
                        // A missing manual or missing steps yields success with an empty list, not
                        // a failure.
                        emit(ResultInfo.success(manual?.serviceManualSteps ?: emptyList()))
                    } else {
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
            // A failed await is passed on as the failure it already carries.
            if (isFailure) emit(ResultInfo(raw as ResultInfo.Failure))
        }
    }.catch { getServiceManualErrorHandler(it) }
