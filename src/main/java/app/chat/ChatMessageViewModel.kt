/*
 * Sends chat messages for one order (text or location, image, audio) to the server and reports
 * each outcome on a LiveData stream for that kind. Each send method builds a parameter map, and
 * for media a file part. It then either posts an offline error at once or enqueues a Retrofit call
 * with a callback that keeps the message, the retry record and the request data. Failures are
 * wrapped in a ChatErrorMessage that carries that request data, so the screen can pass it back to
 * the same send method to retry without rebuilding it. Results are assigned with LiveData.value,
 * which must happen on the main thread.
 */
package app.chat

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import com.prilaria.bean.DefaultBeanUrl
import com.prilaria.bean.chatMessages.ChatErrorMessage
import com.prilaria.bean.chatMessages.Messages
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.ImageHolder
import app.common.Utils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import resource.Resource
import app.common.ViewUtils
import java.io.File

/**
 * objUtils supplies the context, location, preferences and request-body helpers used by every
 * send. orderId is fixed for the life of this ViewModel and goes both in the URL call and in the
 * iOrderId field.
 */
class ChatMessageViewModel(
    private val objUtils: Utils,
    private val orderId: String
) : ViewModel() {

    /**
     * Each stream carries one of four results. Success holds a Messages for a first send or a
     * ChatErrorMessage for a retry. Error holds a ChatErrorMessage, a possibly null retry record,
     * or the bare Int code 402.
     */
    private val textResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val textLiveData: LiveData<Resource<Any>> = textResult

    private val imageResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val imageLiveData: LiveData<Resource<Any>> = imageResult

    private val audioResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val audioLiveData: LiveData<Resource<Any>> = audioResult

    fun sendTextMessage(
        chatMessage: Messages?,
        isBuyer: Boolean,
        chatErrorMessage: ChatErrorMessage? = null
    ) {
        // A retry fills the parameter map of the failed attempt in place
        val paramStringBody = chatErrorMessage?.paramStringBody ?: hashMapOf<String, String>()
        // On a retry the puts overwrite keys already in the saved map, so location and content are
        // refreshed. A key written only by the earlier attempt, such as iAddress, stays in the
        // map.
        with(paramStringBody) {
            put("iOrderId", orderId)
            // With a null chatMessage the template yields the text "null" here, while iToUserId
            // and vType fall back to an empty string.
            put("vMessageId", "${chatMessage?.messageId}")
            put("iFromUserId", "${AppPrefs.userId}")
            put("iToUserId", chatMessage?.toUserId ?: "")
            // Text sends msgContent as txContent. Location sends the coordinates joined by a
            // comma, e.g. latitude 12.5 and longitude 77.1 give "12.5,77.1", with msgContent as
            // iAddress. Any other type sends no txContent.
            if (chatMessage?.isTextType == true) {
                put("txContent", chatMessage.msgContent)
            } else if (chatMessage?.isLocationType == true) {
                put("txContent", "${chatMessage.locationInfo.latitude},${chatMessage.locationInfo.longitude}")
                put("iAddress", chatMessage.msgContent)
            }
            put("vType", chatMessage?.type ?: "")
            put("online", "1")
            // Current coordinates are added only while tracking is on. The image and audio sends
            // add them unconditionally.
            if (!objUtils.isLocationTrackingOff()) {
                put("clatitude", "${objUtils.latLng.latitude}")
                put("clongitude", "${objUtils.latLng.longitude}")
            }
            put("image_type", if (isBuyer) "buyer" else "courier")
        }
        // The offline branch makes no request, but it builds the same retry record a failed call
        // would, so the retry path is identical.
        if (Utils.isNetworkAvailable(objUtils.context)) {
            ApiClient.getService().saveOrderMessageForm(
                orderId,
                paramStringBody
            ).enqueue(
                SendTextCallback(
                    chatMessage,
                    chatErrorMessage,
                    this,
                    paramStringBody
                )
            )
        } else {
            postTextResult(
                chatMessage,
                Utils.getDefaultError(objUtils.context, ""),
                chatErrorMessage,
                paramStringBody
            )
        }
    }

    /**
     * On a first send (no chatErrorMessage, or one without saved parts) imageHolder must be
     * non-null, because it is asserted with !!. If it holds no image, the request goes out with
     * only the text parts and a null file part.
     */
    fun sendImageMessage(
        chatMessage: Messages?,
        isBuyer: Boolean,
        imageHolder: ImageHolder? = null,
        chatErrorMessage: ChatErrorMessage? = null
    ) {
        run {
            val paramRequestBody = hashMapOf<String, RequestBody>()
            var multipartBody: MultipartBody.Part? = null
            // A retry resends the request parts of the failed attempt
            chatErrorMessage?.paramRequestBody?.let {
                paramRequestBody.putAll(it)
                multipartBody = chatErrorMessage.multipartBody
            } ?: run {
                // This branch runs only when there are no saved parts. The let block above ends in
                // an assignment, so it yields Unit and never triggers the elvis.
                with(paramRequestBody) {
                    put("iOrderId", objUtils.createRequestBody(orderId))
                    put("vMessageId", objUtils.createRequestBody(chatMessage?.messageId))
                    put("iFromUserId", objUtils.createRequestBody(AppPrefs.userId))
                    put("iToUserId", objUtils.createRequestBody(chatMessage?.toUserId))
                    // txContent is sent as an empty text part, and the image file is added below
                    // as a part with the same name.
                    put("txContent", objUtils.createRequestBody(""))
                    put("vType", objUtils.createRequestBody("image"))
                    put("online", objUtils.createRequestBody("1"))
                    put("clatitude", objUtils.createRequestBody("${objUtils.latLng.latitude}"))
                    put("clongitude", objUtils.createRequestBody("${objUtils.latLng.longitude}"))
                    put("image_type", objUtils.createRequestBody(if (isBuyer) "buyer" else "courier"))
                }
                if (imageHolder!!.hasImage()) {
                    // The media type is always image/jpeg, whatever the file actually holds.
                    val requestFile = imageHolder.file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                    multipartBody =
                        MultipartBody.Part.createFormData("txContent", imageHolder.file.name, requestFile)
                }
            }

            // The network check comes after the parts are built so the offline error record
            // carries them for a retry. The return exits sendImageMessage itself, since run is
            // inline.
            if (!Utils.isNetworkAvailable(objUtils.context)) {
                postImageResult(chatMessage, Utils.getDefaultError(objUtils.context, ""), chatErrorMessage, paramRequestBody, multipartBody)
                return
            }
            ApiClient.getService().saveOrderMessageSingle(
                orderId,
                paramRequestBody,
                multipartBody
            ).enqueue(
                SendImageCallback(
                    chatMessage,
                    chatErrorMessage,
                    this,
                    paramRequestBody,
                    multipartBody
                )
            )
        }
    }

    /**
     * Mirrors sendImageMessage. The differences are that the sender id is read from objUtils.prefs
     * instead of AppPrefs. An empty audioFilePath sends no file part.
     */
    fun sendAudioMessage(
        chatMessage: Messages?,
        isBuyer: Boolean,
        audioFilePath: String = "",
        chatErrorMessage: ChatErrorMessage? = null
    ) {
        run {
            val paramRequestBody = hashMapOf<String, RequestBody>()
            var multipartBody: MultipartBody.Part? = null
            // A retry resends the request parts of the failed attempt
            chatErrorMessage?.paramRequestBody?.let {
                paramRequestBody.putAll(it)
                multipartBody = chatErrorMessage.multipartBody
            } ?: run {
                with(paramRequestBody) {
                    put("iOrderId", objUtils.createRequestBody(orderId))
                    put("vMessageId", objUtils.createRequestBody(chatMessage?.messageId))
                    put("iFromUserId", objUtils.createRequestBody(objUtils.prefs.getString("user_id").toString()))
                    put("iToUserId", objUtils.createRequestBody(chatMessage?.toUserId))
                    put("txContent", objUtils.createRequestBody(""))
                    put("vType", objUtils.createRequestBody("audio"))
                    put("online", objUtils.createRequestBody("1"))
                    put("clatitude", objUtils.createRequestBody("${objUtils.latLng.latitude}"))
                    put("clongitude", objUtils.createRequestBody("${objUtils.latLng.longitude}"))
                    put("image_type", objUtils.createRequestBody(if (isBuyer) "buyer" else "courier"))
                }
                if (!TextUtils.isEmpty(audioFilePath)) {
                    // The media type comes from the file path. If getMimeType gives null, the file
                    // part is built with no content type.
                    val requestFile = File(audioFilePath).asRequestBody(Utils.getMimeType(audioFilePath)?.toMediaTypeOrNull())
                    multipartBody =
                        MultipartBody.Part.createFormData("txContent", File(audioFilePath).name, requestFile)
                }
            }
            if (!Utils.isNetworkAvailable(objUtils.context)) {
                postAudioResult(chatMessage, Utils.getDefaultError(objUtils.context, ""), chatErrorMessage, paramRequestBody, multipartBody)
                return
            }
            ApiClient.getService().saveOrderMessageSingle(
                orderId,
                paramRequestBody,
                multipartBody
            ).enqueue(
                SendAudioCallback(
                    chatMessage,
                    chatErrorMessage,
                    this,
                    paramRequestBody,
                    multipartBody
                )
            )
        }
    }

    /**
     * With a chatMessage, a fresh retry record is built: its timestamp is the message id, and it
     * takes the current parameter map and the error text. Without one, the incoming
     * chatErrorMessage is re-posted unchanged, which may be null, and errorMessage is then not
     * recorded.
     */
    private fun postTextResult(
        chatMessage: Messages?,
        errorMessage: String,
        chatErrorMessage: ChatErrorMessage?,
        paramStringBody: HashMap<String, String>
    ) {
        chatMessage?.run {
            textResult.value = Resource.Error(
                ChatErrorMessage(
                    type = this.type,
                    timestamp = this.messageId,
                    paramStringBody = paramStringBody,
                    chatMessage = this,
                    error = errorMessage
                )
            )
        } ?: run {
            textResult.value = Resource.Error(
                chatErrorMessage
            )
        }
    }

    /**
     * Same rule as postTextResult, but the record keeps the multipart text parts and the file part
     * for a resend.
     */
    private fun postImageResult(
        chatMessage: Messages?,
        errorMessage: String,
        chatErrorMessage: ChatErrorMessage?,
        paramRequestBody: HashMap<String, RequestBody>,
        multipartBody: MultipartBody.Part?
    ) {
        chatMessage?.run {
            imageResult.value = Resource.Error(
                ChatErrorMessage(
                    type = this.type,
                    timestamp = this.messageId,
                    paramRequestBody = paramRequestBody,
                    multipartBody = multipartBody,
                    chatMessage = this,
                    error = errorMessage
                )
            )
        } ?: run {
            imageResult.value = Resource.Error(
                chatErrorMessage
            )
        }
    }

    /**
     * Same rule as postImageResult, posting to the audio stream.
     */
    private fun postAudioResult(
        chatMessage: Messages?,
        errorMessage: String,
        chatErrorMessage: ChatErrorMessage?,
        paramRequestBody: HashMap<String, RequestBody>,
        multipartBody: MultipartBody.Part?
    ) {
        chatMessage?.run {
            audioResult.value = Resource.Error(
                ChatErrorMessage(
                    type = this.type,
                    timestamp = this.messageId,
                    paramRequestBody = paramRequestBody,
                    multipartBody = multipartBody,
                    chatMessage = this,
                    error = errorMessage
                )
            )
        } ?: run {
            audioResult.value = Resource.Error(
                chatErrorMessage
            )
        }
    }

    /**
     * Holds everything needed to report the outcome, including the exact map that was sent, so a
     * failure can rebuild the retry record. If both messages and message are non-null, a success
     * posts two values in turn.
     */
    class SendTextCallback(
        private val messages: Messages?,
        private val message: ChatErrorMessage?,
        private val viewModel: ChatMessageViewModel,
        private val params: HashMap<String, String>
    ) : Callback<DefaultBeanUrl?> {
        /**
         * Transport or parsing failures get the generic error text, not the throwable's message.
         */
        override fun onFailure(call: Call<DefaultBeanUrl?>, t: Throwable) {
            Utils.runSafely {
                viewModel.apply {
                    postTextResult(
                        messages,
                        Utils.getDefaultError(objUtils.context, ""),
                        message,
                        params
                    )
                }
            }
        }

        override fun onResponse(
            call: Call<DefaultBeanUrl?>,
            response: Response<DefaultBeanUrl?>
        ) {
            Utils.runSafely {
                // An HTTP 2xx reply is then judged by the body's own code. For example, 200 posts
                // success, 402 posts Error(402) with no retry record, and 500 posts a retry record
                // with the server's message. A null body throws at the !!.
                if (response.isSuccessful) {
                    if (response.body()!!.code <= 300) {
                        messages?.let {
                            // The server may close chat for this order; the flag travels back on
                            // the sent message for the screen to act on; a missing flag leaves it open.
                            messages?.disableChat = response.body()!!.noChatInOrder == true
                            viewModel.apply {
                                textResult.value = Resource.Success(messages)
                            }
                        }
                        // A retry posts its own record as the success value, so the screen can
                        // match it to the failed entry.
                        message?.let {
                            viewModel.apply {
                                textResult.value = Resource.Success(message)
                            }
                        }
                    } else {
                        // Code 402 is reported as the bare number, so it carries no request data
                        // for a retry.
                        if (response.body()!!.code == 402) {
                            viewModel.apply {
                                textResult.value = Resource.Error(response.body()!!.code)
                            }
                        } else {
                            viewModel.apply {
                                postTextResult(
                                    messages,
                                    response.body()!!.message,
                                    message,
                                    params
                                )
                            }
                        }

                    }
                } else {
                    // For a non-2xx HTTP status, the HTTP reason phrase becomes the error text.
                    viewModel.apply {
                        postTextResult(
                            messages,
                            response.message(),
                            message,
                            params
                        )
                    }
                }
            }
        }
    }


    /**
     * Works like SendTextCallback, but it also keeps the file part. On success it writes the URL
     * returned by the server into the message's media info before posting.
     */
    class SendImageCallback(
        private val messages: Messages?,
        private val message: ChatErrorMessage?,
        private val viewModel: ChatMessageViewModel,
        private val params: HashMap<String, RequestBody>,
        private val body: MultipartBody.Part?
    ) :
        Callback<DefaultBeanUrl?> {
        /**
         * Failures re-post the same parts and file so a retry can resend them unchanged.
         */
        override fun onFailure(call: Call<DefaultBeanUrl?>, t: Throwable) {

            Utils.runSafely {
                viewModel.apply {
                    postImageResult(messages, Utils.getDefaultError(objUtils.context, ""), message, params, body)
                }
            }
        }

        override fun onResponse(
            call: Call<DefaultBeanUrl?>,
            response: Response<DefaultBeanUrl?>
        ) {
            Utils.runSafely {
                if (response.isSuccessful) {
                    if (response.body()!!.code <= 300) {
                        messages?.let {
                            // If mediaInfo is null, the URL is dropped, but success is still
                            // posted.
                            it.mediaInfo?.mediaUrl = response.body()!!.url
                            viewModel.apply {
                                imageResult.value = Resource.Success(messages)
                            }
                        }
                        message?.let {
                            // For a retry, the URL is written into the message nested inside the
                            // record.
                            it.chatMessage?.mediaInfo?.mediaUrl = response.body()!!.url
                            viewModel.apply {
                                imageResult.value = Resource.Success(message)
                            }
                        }
                    } else {
                        // As with text, 402 bypasses the retry record.
                        if (response.body()!!.code == 402) {
                            viewModel.apply {
                                imageResult.value = Resource.Error(response.body()!!.code)
                            }
                        } else {
                            viewModel.apply {
                                postImageResult(
                                    messages,
                                    response.body()!!.message,
                                    message,
                                    params,
                                    body
                                )
                            }
                        }
                    }
                } else {
                    // A non-2xx status keeps the parts and file for a retry, with the reason
                    // phrase as the error text.
                    viewModel.apply {
                        postImageResult(
                            messages,
                            response.message(),
                            message,
                            params,
                            body
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirrors SendImageCallback, posting to the audio stream.
     */
    class SendAudioCallback(
        private val messages: Messages?,
        private val message: ChatErrorMessage?,
        private val viewModel: ChatMessageViewModel,
        private val params: HashMap<String, RequestBody>,
        private val body: MultipartBody.Part?
    ) :
        Callback<DefaultBeanUrl?> {
        override fun onFailure(call: Call<DefaultBeanUrl?>, t: Throwable) {

            Utils.runSafely {
                viewModel.apply {
                    postAudioResult(messages, Utils.getDefaultError(objUtils.context, ""), message, params, body)
                }
            }
        }

        override fun onResponse(
            call: Call<DefaultBeanUrl?>,
            response: Response<DefaultBeanUrl?>
        ) {
            Utils.runSafely {
                if (response.isSuccessful) {
                    // Body codes up to 300 count as success, including 3xx values reported in the
                    // body.
                    if (response.body()!!.code <= 300) {
                        messages?.let {
                            it.mediaInfo?.mediaUrl = response.body()!!.url
                            viewModel.apply {
                                audioResult.value = Resource.Success(messages)
                            }
                        }
                        message?.let {
                            it.chatMessage?.mediaInfo?.mediaUrl = response.body()!!.url
                            viewModel.apply {
                                audioResult.value = Resource.Success(message)
                            }
                        }
                    } else {
                        // Code 402 is posted as a bare number with no retry data.
                        if (response.body()!!.code == 402) {
                            viewModel.apply {
                                audioResult.value = Resource.Error(response.body()!!.code)
                            }
                        } else {
                            viewModel.apply {
                                postAudioResult(
                                    messages,
                                    response.body()!!.message,
                                    message,
                                    params,
                                    body
                                )
                            }
                        }
                    }
                } else {
                    // A non-2xx HTTP status keeps the audio parts for a retry.
                    viewModel.apply {
                        postAudioResult(
                            messages,
                            response.message(),
                            message,
                            params,
                            body
                        )
                    }
                }
            }
        }
    }
}
