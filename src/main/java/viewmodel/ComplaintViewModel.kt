package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Utils
import com.prilaria.utils.ImageHolder
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import resource.Resource
import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse

/**
 * Creates a Zendesk ticket: the attached images are uploaded first, then the request goes with
 * their tokens. [createComplaintResult] gets the created request, or the [ErrorResponse].
 */
class ComplaintViewModel(private val utils: Utils) : ViewModel() {

    private val result = MutableLiveData<Resource<Request>>()
    val createComplaintResult: LiveData<Resource<Request>> get() = result

    /** Tokens of the images uploaded so far (the screen deletes them when it closes). */
    val uploadedTokens = mutableListOf<String>()

    val uploadProvider: UploadProvider? get() = Support.INSTANCE.provider()?.uploadProvider()

    fun createComplaint(request: CreateRequest, attachments: List<ImageHolder>) {
        result.value = Resource.Loading(true)
        val start = uploadedTokens.size
        upload(attachments, 0) { tokens ->
            request.attachments = tokens.drop(start)
            val provider = Support.INSTANCE.provider()?.requestProvider()
            if (provider == null) {
                result.value = Resource.Error(ErrorResponse(null))
                return@upload
            }
            provider.createRequest(request, object : ZendeskCallback<Request>() {
                override fun onSuccess(result: Request) {
                    this@ComplaintViewModel.result.value = Resource.Success(result)
                }

                override fun onError(error: ErrorResponse) {
                    result.value = Resource.Error(error)
                }
            })
        }
    }

    private fun upload(attachments: List<ImageHolder>, index: Int, done: (List<String>) -> Unit) {
        val provider = uploadProvider
        if (index >= attachments.size || provider == null) {
            done(uploadedTokens.toList())
            return
        }
        val file = attachments[index].file
        provider.uploadAttachment(file.name, file, "image/jpeg", object : ZendeskCallback<UploadResponse>() {
            override fun onSuccess(result: UploadResponse) {
                uploadedTokens.add(result.token)
                upload(attachments, index + 1, done)
            }

            override fun onError(error: ErrorResponse) {
                result.value = Resource.Error(error)
            }
        })
    }
}
