/*
 * Wraps requestGetCallOptions as a no-argument function; each invoke calls it once.
 */
package app.order.detail

class GetCallOptionsRef(private val receiver: SubOrderDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.requestGetCallOptions()
    }
}
