package app.graphql.adapters

import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.api.Adapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.util.CollectionUtils
import app.graphql2.FlagsModelAdapter

/**
 * The __typename is read by this adapter, and the other flag fields go to FlagsModelAdapter.
 * toJson writes both into one JSON object.
 */
object TypedValueAdapter : Adapter3<DradeLinGetBookedShiftsQuery.Flags> {
  private val RESPONSE_NAMES: List<String> = CollectionUtils.listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : DradeLinGetBookedShiftsQuery.Flags {
    var __typename: String? = null
    while (true) {
      // The loop stops at the first key that is not __typename. That key's value is skipped before
      // FlagsModelAdapter continues reading.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this skip, FlagsModelAdapter would start at the value of the key where the loop
    // stopped, not after it.
    reader.skipValue()
    val flagsModel = FlagsModelAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename throws here, after FlagsModelAdapter has already read its part.
    return DradeLinGetBookedShiftsQuery.Flags(
      typename = __typename!!, 
      flagsModel = flagsModel
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinGetBookedShiftsQuery.Flags) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
    FlagsModelAdapter.toJson(writer, customScalarAdapters, value.flagsModel)
  }
}
