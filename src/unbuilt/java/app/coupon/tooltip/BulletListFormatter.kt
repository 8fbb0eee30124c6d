package app.coupon.tooltip

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import app.common.dpToPx
import app.util.time.BulletSpan
import com.prilaria.utils.currency.CurrencyFormatter

object BulletListFormatter {
    @JvmStatic
    fun buildBulletPoints(context: Context, points: List<String>, textColor: Int): CharSequence {
        val builder = SpannableStringBuilder()
        for (text in points) {
            val spannable =
                SpannableString(CurrencyFormatter.buildCurrencySpannable(context, text))

            // The bullet span covers the whole line so the bullet is drawn once at its start, in
            // the given color resource.
            spannable.setSpan(
                BulletSpan(
                    4.dpToPx(),
                    ContextCompat.getColor(context, textColor),
                    2.dpToPx()
                ),
                0,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            builder.append(spannable)
            // Without the newline, the following point would join this paragraph and lose its own
            // bullet.
            builder.append("\n")
        }
        return builder.trimEnd()
    }
}
