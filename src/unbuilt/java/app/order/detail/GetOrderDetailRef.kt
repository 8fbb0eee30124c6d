/*
 * Wraps requestGetOrderDetail as a no-argument function; each invoke calls it once.
 */
package app.order.detail

class GetOrderDetailRef(private val receiver: SubOrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.requestGetOrderDetail()
    }
}
