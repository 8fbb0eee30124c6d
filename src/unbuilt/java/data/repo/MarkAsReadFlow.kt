package data.repo

import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.bean.DefaultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.search.ServiceException
import retrofit2.Response
import app.extensions.awaitResult

/**
 * Emits progress, then success carrying manualId, which is echoed back and never sent in the
 * request.
 */
internal fun markAsReadFlow(manualHash: String, manualId: String): Flow<ResultInfo<String>> =
    flow {
        emit(ResultInfo.progress())

        val params: MutableMap<String, String> = HashMap()
        // An empty hash leaves the key out, so the request goes with no parameters.
        if (manualHash.isNotEmpty()) params["manual_hash"] = manualHash

        ApiClient
            .getMainApi()
            .markManualRead(params)
            .awaitResult().apply {
            if (isSuccess) {
                val response = raw as Response<DefaultBean>
                if (!response.isSuccessful) {
                    emit(ResultInfo.failure(ServiceException()))
                } else {
                    val bean = response.body()
                    // A missing body or code defaults to 400, which fails the check below.
                    val code = bean?.code ?: 400
                    if (code <= 300) {
                        emit(ResultInfo.success(manualId))
                    } else {
                        emit(ResultInfo.failure(ServiceException()))
                    }
                }
            }
            // A failed await is passed on as the failure it already carries.
            if (isFailure) emit(ResultInfo(raw as ResultInfo.Failure))
        }
    }.catch { markAsReadErrorHandler(it) }
