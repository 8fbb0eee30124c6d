package app.graphql.adapters

import app.graphql.GetOrderSupportQuery.SupportHelpCenter
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

object HelpCenterAdapter2 : Adapter<SupportHelpCenter> {
  private val RESPONSE_NAMES = listOf("helpCenterCollectionId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SupportHelpCenter {
    var _helpCenterCollectionId: String? = null
    // With a single selectable name, index 0 is the only match and anything else ends the read, so
    // a repeated key simply overwrites the earlier value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      _helpCenterCollectionId = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // The id is required; an absent key throws here.
    return SupportHelpCenter(
      helpCenterCollectionId = _helpCenterCollectionId!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportHelpCenter,
  ) {
    writer.name("helpCenterCollectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.helpCenterCollectionId)
  }
}
