// Stand-in for the Zendesk Support SDK (zendesk.support, Zendesk's own repository, not served by
// Maven Central or Google), with the members the support screens call. No Zendesk server is
// reached: the requests (tickets) the app creates are kept in this process, numbered from 1, and
// listed back; uploads give a token for the file without sending it. Answers come on the main
// thread, as the SDK's do.
package zendesk.support

import android.os.Handler
import android.os.Looper
import com.zendesk.service.ZendeskCallback
import java.io.File
import java.io.Serializable
import java.util.Date

/** A ticket to create: its form, subject, text, custom fields and uploaded attachment tokens. */
class CreateRequest {
    var ticketFormId: Long? = null
    var subject: String? = null
    var description: String? = null
    var customFields: List<CustomField>? = null
    var attachments: List<String>? = null
}

class CustomField(val id: Long?, val value: Any?)

/** A file attached to a ticket (the tickets kept here carry none, and nothing reads one). */
class Attachment : Serializable

enum class RequestStatus { New, Open, Pending, Hold, Solved, Closed }

/** A created ticket. */
class Request(
    val id: String,
    val subject: String?,
    val description: String?,
    val status: RequestStatus,
    val createdAt: Date,
    val customFields: List<CustomField>,
)

class UploadResponse(val token: String)

class RequestProvider internal constructor() {
    private val requests = mutableListOf<Request>()

    fun createRequest(request: CreateRequest, callback: ZendeskCallback<Request>?) {
        val created = synchronized(requests) {
            Request(
                (requests.size + 1).toString(), request.subject, request.description, RequestStatus.New,
                Date(), request.customFields.orEmpty()
            ).also { requests.add(it) }
        }
        answer { callback?.onSuccess(created) }
    }

    fun getAllRequests(callback: ZendeskCallback<List<Request>>?) {
        val all = synchronized(requests) { requests.toList() }
        answer { callback?.onSuccess(all) }
    }

    /** The ticket of [id], or null (for the ticket page). */
    fun getRequest(id: String): Request? = synchronized(requests) { requests.firstOrNull { it.id == id } }
}

class UploadProvider internal constructor() {
    private val uploads = mutableMapOf<String, File>()

    fun uploadAttachment(fileName: String, file: File, mimeType: String, callback: ZendeskCallback<UploadResponse>?) {
        val token = synchronized(uploads) { "upload-${uploads.size + 1}-$fileName".also { uploads[it] = file } }
        answer { callback?.onSuccess(UploadResponse(token)) }
    }

    fun deleteAttachment(token: String, callback: ZendeskCallback<Void?>?) {
        synchronized(uploads) { uploads.remove(token) }
        answer { callback?.onSuccess(null) }
    }
}

class ProviderStore internal constructor() {
    private val requestProvider = RequestProvider()
    private val uploadProvider = UploadProvider()
    fun requestProvider(): RequestProvider = requestProvider
    fun uploadProvider(): UploadProvider = uploadProvider
}

class Support private constructor() {
    private val providers = ProviderStore()

    fun provider(): ProviderStore? = providers

    companion object {
        @JvmField
        val INSTANCE = Support()
    }
}

private fun answer(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
