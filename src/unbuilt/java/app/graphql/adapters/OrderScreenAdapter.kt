package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes the OrderDetails object, which has fourteen fields. The nullable ones are
 * orderPlacement, the three itemRejected texts and reorderAvailability.
 */
object OrderScreenAdapter : Adapter<BuyerOrderDetailQuery.OrderDetails> {
  private val RESPONSE_NAMES = listOf("items", "orderPlacement", "helpButton", "allowSupport",
      "reorderButton", "ratings", "ratingDescription", "assigningDescription", "assigningTitle",
      "pay", "itemRejectedButtonText", "itemRejectedDescription", "itemRejectedTitle",
      "reorderAvailability")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.OrderDetails {
    var items: String? = null
    var orderPlacement: List<BuyerOrderDetailQuery.OrderPlacement?>? = null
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
    var reorderAvailability: BuyerOrderDetailQuery.ReorderAvailability? = null
    while (true) {
      // Each branch number is the field's position in RESPONSE_NAMES. Adding or reordering a name
      // means renumbering every branch after it.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> items = StringAdapter.fromJson(reader, customScalarAdapters)
        // The whole list may be null, but its elements may not. Each element is decoded with
        // OrderProgressAdapter.
        1 -> orderPlacement =
            OrderProgressAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> helpButton = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> allowSupport = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> reorderButton = StringAdapter.fromJson(reader, customScalarAdapters)
        // ratings is not nullable, so a null or missing value fails when the object is built
        // below.
        5 -> ratings = ReviewFormDataAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> ratingDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> assigningDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> assigningTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> pay = StringAdapter.fromJson(reader, customScalarAdapters)
        // The three itemRejected fields use the nullable string adapter, unlike the other texts.
        10 -> itemRejectedButtonText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> itemRejectedDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> itemRejectedTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> reorderAvailability =
            IconAvailabilityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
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

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuyerOrderDetailQuery.OrderDetails
  ): Unit {
    // Fields are written in the same order as RESPONSE_NAMES, using the same adapters that read
    // them.
    writer.name("items")
    StringAdapter.toJson(writer, customScalarAdapters, value.items)
    writer.name("orderPlacement")
    OrderProgressAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.orderPlacement)
    writer.name("helpButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.helpButton)
    writer.name("allowSupport")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.allowSupport)
    writer.name("reorderButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.reorderButton)
    writer.name("ratings")
    ReviewFormDataAdapter.obj().toJson(writer, customScalarAdapters, value.ratings)
    writer.name("ratingDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingDescription)
    writer.name("assigningDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.assigningDescription)
    writer.name("assigningTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.assigningTitle)
    writer.name("pay")
    StringAdapter.toJson(writer, customScalarAdapters, value.pay)
    writer.name("itemRejectedButtonText")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemRejectedButtonText)
    writer.name("itemRejectedDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemRejectedDescription)
    writer.name("itemRejectedTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemRejectedTitle)
    writer.name("reorderAvailability")
    IconAvailabilityAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.reorderAvailability)
  }
}
