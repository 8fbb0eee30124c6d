package helpcenter

import com.prilaria.bean.zendesk.ComplaintOrderListItem

/** The order the help centre's complaint is about, while the help centre is open. */
object ComplaintOrderStore {
    var currentOrder: ComplaintOrderListItem? = null
}
