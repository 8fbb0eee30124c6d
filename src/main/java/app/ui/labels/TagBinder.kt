package app.ui.labels

import android.widget.TextView
import extensions.parseColor
import com.prilaria.bean.Tag
import app.extensions.setVisible

/**
 * Binds a [Tag] to a [TextView], applying the tag's background and text colours
 * and setting the visibility based on whether the tag is non-null.
 */
object TagBinder {
    fun bindTag(tag: Tag?, textView: TextView) {
        tag?.let { tagData ->
            textView.text = tagData.displayName
            // Empty colour strings keep whatever tint or text colour the view already had.
            if (tagData.bgColor.isNotEmpty()) {
                textView.background.setTint(tagData.bgColor.parseColor())
            }
            if (tagData.textColor.isNotEmpty()) {
                textView.setTextColor(tagData.textColor.parseColor())
            }
        }
        // The view is hidden for a null tag, but its text and colours from an earlier bind stay
        // unchanged.
        textView.setVisible(tag != null)
    }
}
