package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the OrderDetails object, which has fourteen fields. The nullable ones are
 * orderPlacement, the three itemRejected texts and reorderAvailability.
 */
object OrderScreenAdapter : b_2<BuyerOrderDetailQuery.OrderDetails> {
  private val RESPONSE_NAMES = listOf("items", "orderPlacement", "helpButton", "allowSupport",
      "reorderButton", "ratings", "ratingDescription", "assigningDescription", "assigningTitle",
      "pay", "itemRejectedButtonText", "itemRejectedDescription", "itemRejectedTitle",
      "reorderAvailability")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      BuyerOrderDetailQuery.OrderDetails {
    var items: String? = null
    var orderPlacement: List<BuyerOrderDetailQuery.OrderPlacement>? = null
    var helpButton: String? = null
    var allowSupport: Boolean? = null
    var reorderButton: String? = null
    var ratings: BuyerOrderDetailQuery.Ratings? = null
    var ratingDescription: String? = null
    var assigningDescription: String? = null
    var assigningTitle: String? = null
    var pay: String? = null
    var itemRejectedButtonText: String? = null
    var itemRejectedDescription: String? = null
    var itemRejectedTitle: String? = null
    var reorderAvailability: BuyerOrderDetailQuery.ReorderAvailability2? = null
    while (true) {
      // Each branch number is the field's position in RESPONSE_NAMES. Adding or reordering a name
      // means renumbering every branch after it.
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> items = d_2.a.a(reader, customScalarAdapters)
        // The whole list may be null, but its elements may not. Each element is decoded with
        // OrderProgressAdapter.
        1 -> orderPlacement =
            d_2.b(d_2.a(d_2.d(OrderProgressAdapter,
            false))).a(reader, customScalarAdapters)
        2 -> helpButton = d_2.a.a(reader, customScalarAdapters)
        3 -> allowSupport = d_2.f.a(reader, customScalarAdapters)
        4 -> reorderButton = d_2.a.a(reader, customScalarAdapters)
        // ratings is not nullable, so a null or missing value fails when the object is built
        // below.
        5 -> ratings = d_2.d(ReviewFormDataAdapter, false).a(reader, customScalarAdapters)
        6 -> ratingDescription = d_2.a.a(reader, customScalarAdapters)
        7 -> assigningDescription = d_2.a.a(reader, customScalarAdapters)
        8 -> assigningTitle = d_2.a.a(reader, customScalarAdapters)
        9 -> pay = d_2.a.a(reader, customScalarAdapters)
        // The three itemRejected fields use the nullable string adapter, unlike the other texts.
        10 -> itemRejectedButtonText = d_2.i.a(reader, customScalarAdapters)
        11 -> itemRejectedDescription = d_2.i.a(reader, customScalarAdapters)
        12 -> itemRejectedTitle = d_2.i.a(reader, customScalarAdapters)
        13 -> reorderAvailability =
            d_2.b(d_2.d(IconAvailabilityAdapter,
            false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any missing non-null field, for example allowSupport or pay, fails here with a
    // NullPointerException.
    return BuyerOrderDetailQuery.OrderDetails(items!!, orderPlacement, helpButton!!, allowSupport!!,
        reorderButton!!, ratings!!, ratingDescription!!, assigningDescription!!, assigningTitle!!,
        pay!!, itemRejectedButtonText, itemRejectedDescription, itemRejectedTitle,
        reorderAvailability)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BuyerOrderDetailQuery.OrderDetails
  ): Unit {
    // Fields are written in the same order as RESPONSE_NAMES, using the same adapters that read
    // them.
    writer.Y("items")
    d_2.a.b(writer, customScalarAdapters, value.items)
    writer.Y("orderPlacement")
    d_2.b(d_2.a(d_2.d(OrderProgressAdapter,
        false))).b(writer, customScalarAdapters, value.orderPlacement)
    writer.Y("helpButton")
    d_2.a.b(writer, customScalarAdapters, value.helpButton)
    writer.Y("allowSupport")
    d_2.f.b(writer, customScalarAdapters, value.allowSupport)
    writer.Y("reorderButton")
    d_2.a.b(writer, customScalarAdapters, value.reorderButton)
    writer.Y("ratings")
    d_2.d(ReviewFormDataAdapter, false).b(writer, customScalarAdapters, value.ratings)
    writer.Y("ratingDescription")
    d_2.a.b(writer, customScalarAdapters, value.ratingDescription)
    writer.Y("assigningDescription")
    d_2.a.b(writer, customScalarAdapters, value.assigningDescription)
    writer.Y("assigningTitle")
    d_2.a.b(writer, customScalarAdapters, value.assigningTitle)
    writer.Y("pay")
    d_2.a.b(writer, customScalarAdapters, value.pay)
    writer.Y("itemRejectedButtonText")
    d_2.i.b(writer, customScalarAdapters, value.itemRejectedButtonText)
    writer.Y("itemRejectedDescription")
    d_2.i.b(writer, customScalarAdapters, value.itemRejectedDescription)
    writer.Y("itemRejectedTitle")
    d_2.i.b(writer, customScalarAdapters, value.itemRejectedTitle)
    writer.Y("reorderAvailability")
    d_2.b(d_2.d(IconAvailabilityAdapter, false)).b(writer, customScalarAdapters,
        value.reorderAvailability)
  }
}
