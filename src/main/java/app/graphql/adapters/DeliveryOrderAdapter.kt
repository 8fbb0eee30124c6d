/*
 * Converts the courier-assignment details of the view-assignment mutation between JSON and
 * ViewCourierAssignmentMutation.Details. fromJson reads up to twenty named fields, each through a
 * scalar or nested object adapter. It then rewinds the reader and hands the same object to
 * StackedAdapter2 to fill stackedItems. toJson writes the twenty keys in FIELD_NAMES order and
 * then lets StackedAdapter2 append its own entries into the same object. Required fields are
 * checked only at the end with !!, so a missing one surfaces as a NullPointerException when the
 * Details is built.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ViewCourierAssignmentMutation
import app.graphql2.StackedAdapter2

object DeliveryOrderAdapter : Adapter<ViewCourierAssignmentMutation.Details> {
  /**
   * Each name's position is its branch number in the when of fromJson, from 0 for __typename to 19
   * for isLaas. Adding or reordering a name means renumbering those branches.
   */
  private val FIELD_NAMES: List<String> = listOf("__typename", "pickupInstruction", "courierToPickupDistance", "customerNotes", "dropoffAddress", "dropoffLocation", "pickupAddress", "pickupLocation", "pickupToDropoffDistance", "shop", "paymentInfo", "orderItems", "bonus", "minDeliveryCost", "isM4b", "description", "offerAmounts", "laasOrderDetail", "prilariaDirect", "isLaas")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewCourierAssignmentMutation.Details {
    // Every field starts as null so that an absent key can be told from a read value. Only the
    // required fields are forced non-null when the result is built.
    var __typename: String? = null
    var pickupInstruction: ViewCourierAssignmentMutation.PickupInstruction? = null
    var courierToPickupDistance: Double? = null
    var customerNotes: ViewCourierAssignmentMutation.CustomerNotes? = null
    var dropoffAddress: String? = null
    var dropoffLocation: ViewCourierAssignmentMutation.DropoffLocation? = null
    var pickupAddress: String? = null
    var pickupLocation: ViewCourierAssignmentMutation.PickupLocation? = null
    var pickupToDropoffDistance: Double? = null
    var shop: ViewCourierAssignmentMutation.Shop? = null
    var paymentInfo: ViewCourierAssignmentMutation.PaymentInfo? = null
    var orderItems: ViewCourierAssignmentMutation.OrderItems? = null
    var bonus: ViewCourierAssignmentMutation.Bonus? = null
    var minDeliveryCost: Double? = null
    var isM4b: Boolean? = null
    var description: String? = null
    var offerAmounts: List<Double>? = null
    var laasOrderDetail: ViewCourierAssignmentMutation.LaasOrderDetail? = null
    var prilariaDirect: Boolean? = null
    var isLaas: Boolean? = null
    // The loop has no break. Its only normal exit is the return in the else branch, reached once
    // selectName finds no further listed name.
    while (true) {
      when (reader.selectName(DeliveryOrderAdapter.FIELD_NAMES)) {
        // __typename is read with the non-null StringAdapter, unlike the nullable string fields
        // below.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pickupInstruction = InstructionAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> courierToPickupDistance = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> customerNotes = ImagesNoteAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> dropoffAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // dropoffLocation and pickupLocation are read as plain objects without nullable(), so they
        // are treated as required and are forced with !! at the end.
        5 -> dropoffLocation = LatLngAdapter.obj().fromJson(reader, customScalarAdapters)
        6 -> pickupAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> pickupLocation = LocationAdapter7.obj().fromJson(reader, customScalarAdapters)
        // pickupToDropoffDistance uses the non-null DoubleAdapter, while courierToPickupDistance
        // and minDeliveryCost use NullableDoubleAdapter.
        8 -> pickupToDropoffDistance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        9 -> shop = Shop2Adapter.obj().fromJson(reader, customScalarAdapters)
        10 -> paymentInfo = OrderPaymentAdapter.obj().fromJson(reader, customScalarAdapters)
        11 -> orderItems = CartItemAdapter5.obj().fromJson(reader, customScalarAdapters)
        // pickupInstruction, customerNotes, bonus and laasOrderDetail are wrapped in nullable(),
        // so a JSON null for any of them is accepted and kept.
        12 -> bonus = BonusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        13 -> minDeliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        14 -> isM4b = BooleanAdapter.fromJson(reader, customScalarAdapters)
        15 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be absent or null, but each element is read with the non-null
        // DoubleAdapter.
        16 -> offerAmounts = DoubleAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        17 -> laasOrderDetail = ShopNameAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        18 -> prilariaDirect = BooleanAdapter.fromJson(reader, customScalarAdapters)
        19 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Read the same object again for the fragment's fields
          reader.rewind()
          // StackedAdapter2 builds stackedItems from the rewound object, separately from the
          // twenty fields already collected above.
          val stackedItems = StackedAdapter2.fromJson(reader, customScalarAdapters)
          // Each !! turns a missing required field into a NullPointerException. For example, a
          // response without shop fails here even when every other field was read.
          return ViewCourierAssignmentMutation.Details(
              __typename = __typename!!,
              pickupInstruction = pickupInstruction,
              courierToPickupDistance = courierToPickupDistance,
              customerNotes = customerNotes,
              dropoffAddress = dropoffAddress,
              dropoffLocation = dropoffLocation!!,
              pickupAddress = pickupAddress,
              pickupLocation = pickupLocation!!,
              pickupToDropoffDistance = pickupToDropoffDistance!!,
              shop = shop!!,
              paymentInfo = paymentInfo!!,
              orderItems = orderItems!!,
              bonus = bonus,
              minDeliveryCost = minDeliveryCost,
              isM4b = isM4b!!,
              description = description,
              offerAmounts = offerAmounts,
              laasOrderDetail = laasOrderDetail,
              prilariaDirect = prilariaDirect!!,
              isLaas = isLaas!!,
              stackedItems = stackedItems
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ViewCourierAssignmentMutation.Details,
  ) {
    // Keys are written in the same order as FIELD_NAMES. Nullable fields still get their key, with
    // a null value.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("pickupInstruction")
    InstructionAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.pickupInstruction)

    writer.name("courierToPickupDistance")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.courierToPickupDistance)

    writer.name("customerNotes")
    ImagesNoteAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerNotes)

    writer.name("dropoffAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.dropoffAddress)

    writer.name("dropoffLocation")
    LatLngAdapter.obj().toJson(writer, customScalarAdapters, value.dropoffLocation)

    writer.name("pickupAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)

    writer.name("pickupLocation")
    LocationAdapter7.obj().toJson(writer, customScalarAdapters, value.pickupLocation)

    writer.name("pickupToDropoffDistance")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.pickupToDropoffDistance)

    writer.name("shop")
    Shop2Adapter.obj().toJson(writer, customScalarAdapters, value.shop)

    writer.name("paymentInfo")
    OrderPaymentAdapter.obj().toJson(writer, customScalarAdapters, value.paymentInfo)

    writer.name("orderItems")
    CartItemAdapter5.obj().toJson(writer, customScalarAdapters, value.orderItems)

    writer.name("bonus")
    BonusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bonus)

    writer.name("minDeliveryCost")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.minDeliveryCost)

    writer.name("isM4b")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isM4b)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("offerAmounts")
    DoubleAdapter.list().nullable().toJson(writer, customScalarAdapters, value.offerAmounts)

    writer.name("laasOrderDetail")
    ShopNameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.laasOrderDetail)

    writer.name("prilariaDirect")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.prilariaDirect)

    writer.name("isLaas")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)

    // No name is written before this call, because StackedAdapter2 writes its own fields directly
    // into the object this method is already inside.
    StackedAdapter2.toJson(writer, customScalarAdapters, value.stackedItems)
  }
}
