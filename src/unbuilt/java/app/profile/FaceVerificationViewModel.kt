package app.profile

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.graphql.FaceRecognitionVerifyMutation
import app.graphql.GetLatestResultQuery
import app.graphql.input.FaceRecognitionVerifyInput
import app.search.CoordinateParseException
import app.search.ServiceException
import app.ui3.BaseViewModel
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import app.extensions.intoLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import network.ApiClient
import utils.graphql.ApiErrorHelper

/**
 * Exposes two GraphQL calls as LiveData streams of ResultInfo, each emitting progress first and
 * then one success or failure per response.
 */
class FaceVerificationViewModel(
    application: Application,
) : BaseViewModel(application) {
    val webLinksLiveData = createResultLiveData<FaceRecognitionVerifyMutation.Data>()
    val verificationResultLiveData = createResultLiveData<GetLatestResultQuery.FaceRecognition>()

    /**
     * Starts at 3 and is never changed in this class.
     */
    var attemptCount = 3

    fun fetchVerificationResult() =
        ApiClient.getClient()
            .query(GetLatestResultQuery())
            .toFlow()
            .map { response ->
                response.data?.me?.courierStatus?.faceRecognition?.let {
                    ResultInfo.success(it)
                } ?: run {
                    when {
                        // Parse errors are checked before the generic error list, so they surface
                        // as CoordinateParseException rather than a message.
                        ApiErrorHelper.containsCoordinateError(response.errors) -> ResultInfo.failure(CoordinateParseException())
                        // Only a non-empty error list yields a server message; null or empty
                        // errors with no data fall to ServiceException.
                        response.errors?.isNotEmpty() == true -> ResultInfo.failure(message = ApiErrorHelper.getErrorMessage(PrilariaApp.getInstance(), response.errors))
                        else -> ResultInfo.failure(ServiceException())
                    }
                }
            }.onStart {
                // Progress is emitted before the request runs so observers can show loading.
                emit(ResultInfo.progress())
            }.catch {
                // Thrown exceptions become a failure value, so the LiveData never sees an uncaught
                // error.
                emit(ResultInfo.failure(it, it.message))
            }.intoLiveData(verificationResultLiveData)
            .launchIn(viewModelScope)

    fun fetchWebLinks() =
        ApiClient.getClient()
            .mutation(FaceRecognitionVerifyMutation(input = FaceRecognitionVerifyInput()))
            .toFlow()
            .map { response ->
                response.data?.faceRecognition?.verify?.let {
                    // Errors reported inside the verify payload are shown as a failure message
                    if (it.errors != null && it.errors.isNotEmpty()) {
                        // Only the first payload error is shown; an empty list falls through to
                        // success.
                        ResultInfo.failure(message = it.errors.firstOrNull()?.message)
                    } else {
                        // The whole response data is passed on, not only the verify payload, and
                        // this branch is reached only when data is non-null.
                        ResultInfo.success(response.data!!)
                    }
                } ?: run {
                    when {
                        ApiErrorHelper.containsCoordinateError(response.errors) -> ResultInfo.failure(
                            CoordinateParseException()
                        )

                        response.errors?.isNotEmpty() == true -> ResultInfo.failure(
                            message = ApiErrorHelper.getErrorMessage(
                                PrilariaApp.getInstance(),
                                response.errors
                            )
                        )

                        else -> ResultInfo.failure(ServiceException())
                    }
                }
            }.onStart {
                emit(ResultInfo.progress())
            }.catch {
                emit(ResultInfo.failure(it, it.message))
            }.intoLiveData(webLinksLiveData)
            .launchIn(viewModelScope)
}
