// Stand-in for the Zendesk Support SDK's ticket page (zendesk.support.request.RequestActivity,
// not served by Maven Central or Google): opened with a ticket id, it shows that ticket's subject,
// status and text as the stand-in RequestProvider holds them.
package zendesk.support.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import zendesk.support.Support

class RequestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.getStringExtra(EXTRA_REQUEST_ID)
            ?.let { Support.INSTANCE.provider()?.requestProvider()?.getRequest(it) }
        setContentView(TextView(this).apply {
            text = request?.let { "${it.subject.orEmpty()}\n${it.status}\n${it.description.orEmpty()}" }.orEmpty()
        })
    }

    class Builder internal constructor() {
        private var requestId: String? = null

        fun withRequestId(requestId: String): Builder = apply { this.requestId = requestId }

        fun show(context: Context) {
            context.startActivity(Intent(context, RequestActivity::class.java).putExtra(EXTRA_REQUEST_ID, requestId))
        }
    }

    companion object {
        const val EXTRA_REQUEST_ID = "zendesk_request_id"

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
