package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes the Courier object. Only profilePic and courierVerificationDetails may be
 * absent.
 */
object CourierProfileAdapter : b_2<BuyerOrderDetailQuery.Courier> {
  private val RESPONSE_NAMES = listOf("profilePic", "id", "fullName", "averageRating", "phone",
      "firstName", "totalOrdersDelivered", "courierVerificationDetails")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      BuyerOrderDetailQuery.Courier {
    var profilePic: String? = null
    var id: String? = null
    var fullName: String? = null
    var averageRating: Double? = null
    var phone: String? = null
    var firstName: String? = null
    var totalOrdersDelivered: Int? = null
    var courierVerificationDetails: BuyerOrderDetailQuery.CourierVerificationDetails? = null
    while (true) {
      // The index is the field's position in RESPONSE_NAMES, so that list and these branches must
      // stay in the same order. Any other result ends the loop.
      when (reader.a3(RESPONSE_NAMES)) {
        // profilePic uses the nullable string adapter, while id, fullName, phone and firstName use
        // the non-null one.
        0 -> profilePic = d_2.i.a(reader, customScalarAdapters)
        1 -> id = d_2.a.a(reader, customScalarAdapters)
        2 -> fullName = d_2.a.a(reader, customScalarAdapters)
        3 -> averageRating = d_2.c.a(reader, customScalarAdapters)
        4 -> phone = d_2.a.a(reader, customScalarAdapters)
        5 -> firstName = d_2.a.a(reader, customScalarAdapters)
        6 -> totalOrdersDelivered = d_2.b.a(reader, customScalarAdapters)
        7 -> courierVerificationDetails =
            d_2.b(d_2.d(CarInfoAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any required field that is missing, such as averageRating or totalOrdersDelivered, fails
    // here with a NullPointerException.
    return BuyerOrderDetailQuery.Courier(profilePic, id!!, fullName!!, averageRating!!, phone!!,
        firstName!!, totalOrdersDelivered!!, courierVerificationDetails)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BuyerOrderDetailQuery.Courier
  ): Unit {
    // Fields are written in the same order as RESPONSE_NAMES.
    writer.Y("profilePic")
    d_2.i.b(writer, customScalarAdapters, value.profilePic)
    writer.Y("id")
    d_2.a.b(writer, customScalarAdapters, value.id)
    writer.Y("fullName")
    d_2.a.b(writer, customScalarAdapters, value.fullName)
    writer.Y("averageRating")
    d_2.c.b(writer, customScalarAdapters, value.averageRating)
    writer.Y("phone")
    d_2.a.b(writer, customScalarAdapters, value.phone)
    writer.Y("firstName")
    d_2.a.b(writer, customScalarAdapters, value.firstName)
    writer.Y("totalOrdersDelivered")
    d_2.b.b(writer, customScalarAdapters, value.totalOrdersDelivered)
    writer.Y("courierVerificationDetails")
    d_2.b(d_2.d(CarInfoAdapter, false)).b(writer, customScalarAdapters,
        value.courierVerificationDetails)
  }
}
