/*
 * Reads and writes a courier object of BuyerOrderDetailQuery with eight fields, each handled by a
 * built-in scalar adapter or, for the verification details, CarInfoAdapter wrapped in obj() and
 * nullable(). fromJson collects the fields in any order into local vars and builds Courier once no
 * listed name is left in the object, while toJson writes the same eight names back in list order.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.BuyerOrderDetailQuery

object CourierProfileAdapter : Adapter<BuyerOrderDetailQuery.Courier> {
  /**
   * Each name's position is the index matched by the when branches in fromJson, so reordering or
   * inserting a name here requires renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("profilePic", "id", "fullName", "averageRating", "phone",
      "firstName", "totalOrdersDelivered", "courierVerificationDetails")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyerOrderDetailQuery.Courier {
    // Only profilePic and courierVerificationDetails may stay null; the other six are unwrapped
    // with !! when Courier is built.
    var profilePic: String? = null
    var id: String? = null
    var fullName: String? = null
    var averageRating: Double? = null
    var phone: String? = null
    var firstName: String? = null
    var totalOrdersDelivered: Int? = null
    var courierVerificationDetails: BuyerOrderDetailQuery.CourierVerificationDetails? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> averageRating = DoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> phone = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> totalOrdersDelivered = IntAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null here into a null field without calling CarInfoAdapter, and
        // obj() opens and closes the nested object around it.
        7 -> courierVerificationDetails =
            CarInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required key, such as no "phone" in the response, leaves its var null and the
    // matching !! throws NullPointerException here.
    return BuyerOrderDetailQuery.Courier(profilePic, id!!, fullName!!, averageRating!!, phone!!,
        firstName!!, totalOrdersDelivered!!, courierVerificationDetails)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuyerOrderDetailQuery.Courier
  ): Unit {
    writer.name("profilePic")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("fullName")
    StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    writer.name("averageRating")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("totalOrdersDelivered")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalOrdersDelivered)
    writer.name("courierVerificationDetails")
    CarInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.courierVerificationDetails)
  }
}
