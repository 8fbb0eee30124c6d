package earningslist

/** A tap on an earnings row's order number (EarningsAdapter). */
interface CopyOrderIdListener {
    fun onCopyOrderId(orderId: String)
}
