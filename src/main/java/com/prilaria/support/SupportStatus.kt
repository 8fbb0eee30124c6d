package com.prilaria.support

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.prilaria.R
import com.prilaria.utils.PrilariaApp
import app.graphql.input.IntercomConversationStatus
import kotlinx.parcelize.Parcelize

/**
 * The code is private and is read only by fromCode.
 */
sealed class SupportStatus(
    private val code: String,
) : Parcelable {

    @ColorInt
    abstract fun getBackgroundColor(): Int

    @ColorInt
    abstract fun getTextColor(): Int

    @StringRes
    abstract fun getLabelRes(): Int

    @Parcelize
    object UNDERPROCESSING : SupportStatus("UNDER_PROCESSING") {
        override fun getBackgroundColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.jungle_green_1_white_80,
                null,
            )

        override fun getTextColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.color_green_3,
                null,
            )

        override fun getLabelRes(): Int = R.string.lbl_ticket_status_processing
    }

    @Parcelize
    object Active : SupportStatus("OPEN") {
        override fun getBackgroundColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.jungle_green_1_white_80,
                null,
            )

        override fun getTextColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.color_green_3,
                null,
            )

        override fun getLabelRes(): Int = R.string.lbl_ticket_status_active
    }

    @Parcelize
    object CLOSED : SupportStatus("CLOSED") {
        override fun getBackgroundColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.wizard_blue_1,
                null,
            )

        override fun getTextColor(): Int =
            ResourcesCompat.getColor(
                PrilariaApp.getInstance().resources,
                R.color.pure_white,
                null,
            )

        override fun getLabelRes(): Int = R.string.lbl_ticket_status_closed
    }

    companion object {
        /**
         * Returns null for a null status, because a null value never matches any code, and also
         * returns null for any unrecognised value. For example, "open" or "OPEN" both return
         * Active.
         */
        fun fromCode(code: IntercomConversationStatus?): SupportStatus? {
            return listOf(
                UNDERPROCESSING,
                Active,
                CLOSED,
            ).firstOrNull { status ->
                status.code.equals(other = code?.value, ignoreCase = true)
            }
        }
    }
}
