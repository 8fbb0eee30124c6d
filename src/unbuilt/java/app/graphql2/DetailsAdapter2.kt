package app.graphql2

import ha.Adapter
import ha.CustomScalarAdapters
import ha.nullable
import ha.obj
import la.JsonReader
import la.JsonWriter

/**
 * Maps the single details key onto SubOrder; details may be absent or JSON null.
 */
public object DetailsAdapter2: Adapter<SubOrder> {
  private val RESPONSE_NAMES: List<String> = listOf("details")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubOrder {
    var details: Details? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The index 0 matches the position of details in RESPONSE_NAMES.
        0 -> details = nullable(obj(DropoffLocationAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No !! here, so a response without details still builds a SubOrder.
    return SubOrder(
      details = details
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubOrder,
  ) {
    writer.name("details")
    nullable(obj(DropoffLocationAdapter)).toJson(writer, customScalarAdapters, value.details)
  }
}
