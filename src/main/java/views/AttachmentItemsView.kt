package views

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.Utils
import com.prilaria.R
import com.prilaria.utils.ImageHolder
import java.io.File

/** The images attached to a ticket, shown in [container] after an "add" control. */
class AttachmentItemsView(private val container: LinearLayout, private val utils: Utils) {

    interface AttachmentItemsListener {
        fun onAddAttachmentClicked()
    }

    private val items = mutableListOf<ImageHolder>()
    private var listener: AttachmentItemsListener? = null

    val attachments: List<ImageHolder> get() = items.toList()

    fun setListener(listener: AttachmentItemsListener) {
        this.listener = listener
    }

    fun addImage(image: ImageHolder) {
        items.add(image)
        showAttachments(items)
    }

    fun showAttachments(attachments: List<ImageHolder>) {
        val shown = attachments.toList()
        container.removeAllViews()
        container.addView(TextView(container.context).apply {
            setText(R.string.lbl_add_attachment)
            setOnClickListener { listener?.onAddAttachmentClicked() }
        })
        val size = utils.dpToPx(56).toInt()
        shown.forEach { image ->
            container.addView(ImageView(container.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                setImageURI(Uri.fromFile(File(image.path)))
            })
        }
    }
}
