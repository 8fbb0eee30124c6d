package app.support

import app.graphql2.ComplaintTypeMode
import com.prilaria.support.SupportStatus

/**
 * To return label text for support status
 */
fun ComplaintTypeMode?.getLabelText(): String {

    // Only the disabled variant has a message; otherwise the label is empty.
    return (this?.onComplaintTypeModeDisabled?.message)
            ?: ""
}

/**
 * To return label status for support status
 */
fun ComplaintTypeMode?.getSupportStatus(): SupportStatus {
    // Null or non-disabled modes count as Active.
    return this?.onComplaintTypeModeDisabled?.let { SupportStatus.getCode(it.mode) }
            ?: SupportStatus.Active
}
