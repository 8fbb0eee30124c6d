/*
 * Turns a plain message into a SpannableString in which each listed link text is colored and
 * clickable. A tap opens the link's URL through a shared helper. Each link is searched for
 * independently, so the array order does not need to match the order in the message.
 */
package ru

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.prilaria.R
import com.prilaria.utils.AppUtils

class LinkSpanFormatter {

    fun buildLinkedText(
        context: Context,
        message: String,
        links: Array<ClickableLink>
    ): SpannableString {
        val string = SpannableString(message)
        links.forEach { clickableLink ->
            val startIndexOfLink = message.indexOf(clickableLink.text)
            // If the text is missing, start is -1, and the link is skipped.
            if (startIndexOfLink < 0) return@forEach
            val endIndexOfLink = startIndexOfLink + clickableLink.text.length
            // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at its edges.
            string.setSpan(
                LinkClickSpan(context, clickableLink),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.info_color)),
                startIndexOfLink,
                endIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return string
    }

    private class LinkClickSpan(
        private val context: Context,
        private val link: ClickableLink
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Passes the link text along with the URL, so the helper receives the visible label as
            // well.
            AppUtils.openTermsOfService(
                context, link.text, link.url
            )
        }
    }
}
