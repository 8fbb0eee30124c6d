package app.graphql.adapters

import app.graphql.BuyerOrderDetailQuery

object NameIdAdapter : ha.b_2<BuyerOrderDetailQuery.ServiceType2> {
  private val FIELD_NAMES = listOf("name", "id")
  /**
   * Both name and id are optional, so a response without either still decodes.
   */
  override fun a(reader: la.f_2, customScalarAdapters: ha.q_2): BuyerOrderDetailQuery.ServiceType2 {
    var name: String? = null
    var id: String? = null
    while (true) {
      when (reader.a3(FIELD_NAMES)) {
        0 -> name = ha.d_2.i.a(reader, customScalarAdapters)
        1 -> id = ha.d_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyerOrderDetailQuery.ServiceType2(
        name = name,
        id = id
    )
  }

  /**
   * Fields are written in the order name, then id, regardless of the order they were read in.
   */
  override fun b(writer: la.g_2, customScalarAdapters: ha.q_2, value: BuyerOrderDetailQuery.ServiceType2) {
    writer.Y("name")
    ha.d_2.i.b(writer, customScalarAdapters, value.name)
    writer.Y("id")
    ha.d_2.i.b(writer, customScalarAdapters, value.id)
  }
}
