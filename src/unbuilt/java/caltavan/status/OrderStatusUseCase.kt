package caltavan.status

import app.common.SessionManager
import app.graphql2.LaasParentModel
import app.graphql2.UploadDirect
import app.order.DeliveryAction
import app.search.ServiceException
import app.search.UploadedFileSignedBlob
import com.prilaria.ResultInfo
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.service.SubOrderRepository
import upload.UploadFileToS3UseCase

class OrderStatusUseCase(
    private val repository: SubOrderRepository,
    private val uploadUseCase: UploadFileToS3UseCase,
    private val sessionManager: SessionManager,
) {
    fun updateStatus(
        orderId: String,
        nextStatus: DeliveryAction,
        currentLocation: LatLng,
    ): Flow<ResultInfo<LaasParentModel>> = flow {
        emit(ResultInfo.progress(5))

        val pickUpImgSignedBlob = when (nextStatus) {
            is DeliveryAction.NavigateToPickUp,
            is DeliveryAction.StartDelivering,
            is DeliveryAction.ArrivedToDropOff,
            is DeliveryAction.NavigateToDropOff,
            is DeliveryAction.DELIVER -> null

            is DeliveryAction.ConfirmPickUp -> {
                // Only a pickup confirmation sends images; an absent or empty item list stops the
                // flow with a failure rather than updating status without photos.
                nextStatus
                    .items
                    ?.takeIf { it.isNotEmpty() }
                    ?.mapIndexed { index, item ->
                        val result = uploadUseCase.upload(item.imageFilePath)
                        // The first failed upload ends the flow, so later items are never uploaded
                        // and no status change is sent.
                        if (!result.isSuccess) {
                            emit(ResultInfo(result.raw))
                            return@flow
                        }
                        // Image uploads take up to 80% of the overall progress
                        val progress = (((index + 1f) / nextStatus.items!!.size) * 80).toInt()
                        emit(ResultInfo.progress(progress))
                        // A missing signed blob id becomes an empty string rather than stopping
                        // the update.
                        UploadedFileSignedBlob(
                            subOrderId = item.subOrderId,
                            signedBlobId = (result.value as UploadDirect.DirectUpload?)?.signedBlobId ?: ""
                        )
                    } ?: run {
                    emit(ResultInfo.failure(ServiceException("pickup confirm images must not be null.")))
                    return@flow
                }
            }
        }

        // A missing user id is sent as an empty string.
        val userId = sessionManager.getString("user_id").orEmpty()
        val result = repository.updateOrderStatus(
            orderId = orderId,
            userId = userId,
            status = nextStatus.constantString,
            currentLocation = currentLocation,
            singleSignedBlob = null,
            confirm = pickUpImgSignedBlob
        ).first()

        if (!result.isSuccess) {
            emit(result.retype())
            return@flow
        }

        // Status change accepted; 90 marks the point before the refreshed order arrives.
        emit(ResultInfo.progress(90))

        // Progress results are dropped here, so callers see only the 90 emitted above until real
        // data arrives.
        repository.getLaaSStackedParentOrderDetail(orderId)
            .filter { !it.isProgress }
            .collect { emit(it.retype()) }
    }
}
