/*
 * Adapts requestChangeToSubOrder to a one-argument function; invoke forwards the id unchanged.
 */
package app.order.detail

class ChangeToSubOrderRef(private val receiver: SubOrderDetailViewModel) :
    Function1<String, Unit> {
    public fun changeToSubOrder(newOrderId: String) {
        receiver.requestChangeToSubOrder(newOrderId)
    }

    override fun invoke(id: String) {
        changeToSubOrder(newOrderId = id)
    }
}
