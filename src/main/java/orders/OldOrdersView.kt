/*
 * View contract the orders presenter drives: initial and pagination spinners, order pages, and the
 * scrolled list.
 */
package orders

import androidx.recyclerview.widget.RecyclerView
import app.base.ViewScreen
import com.prilaria.bean.LastOrderBean
import com.prilaria.bean.PaginationBean

interface OldOrdersView: ViewScreen {

    fun showInitialLoading(isLoading: Boolean)
    fun showPaginationLoading(isLoading: Boolean)
    fun showOrders(orders: List<LastOrderBean>, pagination: PaginationBean)

    fun getRecyclerView(): RecyclerView?
}
