package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

/**
 * Offer mixes required fields (order, courier, isNearToPickup, courierDistanceFromPickup,
 * isBestOffer) with optional ones (id, deliveryCost, discountCost).
 */
object DeliveryOptionAdapter : Adapter<BuyerOrderDetailQuery.Offer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.Offer {
      var id: String? = null
      var order: BuyerOrderDetailQuery.Order2? = null
      var courier: BuyerOrderDetailQuery.CourierSummary? = null
      var isNearToPickup: Boolean? = null
      var courierDistanceFromPickup: Double? = null
      var deliveryCost: Double? = null
      var discountCost: Double? = null
      var isBestOffer: Boolean? = null

      while (true) {
        when (reader.selectName(NAMES)) {
          // id uses the nullable adapter, so an offer without an id is still accepted.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> order = IdOnlyAdapter.obj().fromJson(reader, customScalarAdapters)
          2 -> courier = UserProfileAdapter4.obj().fromJson(reader, customScalarAdapters)
          // BooleanAdapter and DoubleAdapter reject JSON null, unlike the Nullable variants used
          // for the cost fields.
          3 -> isNearToPickup = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> courierDistanceFromPickup = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // deliveryCost and discountCost may be null, for example an offer with no discount sends
          // discountCost as null and the Offer keeps it null.
          5 -> deliveryCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> discountCost = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> isBestOffer = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any of the five required fields missing from the response makes its !! throw and the whole
      // Offer fails to parse.
      return BuyerOrderDetailQuery.Offer(
        id = id,
        order = order!!,
        courier = courier!!,
        isNearToPickup = isNearToPickup!!,
        courierDistanceFromPickup = courierDistanceFromPickup!!,
        deliveryCost = deliveryCost,
        discountCost = discountCost,
        isBestOffer = isBestOffer!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.Offer) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("order")
      IdOnlyAdapter.obj().toJson(writer, customScalarAdapters, value.order)

      writer.name("courier")
      UserProfileAdapter4.obj().toJson(writer, customScalarAdapters, value.courier)

      writer.name("isNearToPickup")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isNearToPickup)

      writer.name("courierDistanceFromPickup")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.courierDistanceFromPickup)

      writer.name("deliveryCost")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.deliveryCost)

      writer.name("discountCost")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.discountCost)

      writer.name("isBestOffer")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isBestOffer)
    }

    /**
     * Index order here must match the when branches above: 0 is id through 7 is isBestOffer.
     */
    private val NAMES: List<String> = listOf("id", "order", "courier", "isNearToPickup", "courierDistanceFromPickup", "deliveryCost", "discountCost", "isBestOffer")
  }
