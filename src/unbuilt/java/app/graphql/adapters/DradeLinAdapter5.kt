package app.graphql.adapters

import app.graphql.DradeLinBookShiftMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * The dradeLin field is optional. Both a missing key and an explicit null give a result
 * whose dradeLin is null.
 */
object DradeLinAdapter5 : Adapter<DradeLinBookShiftMutation.DradeLinBookShiftData> {
  private val RESPONSE_NAMES: List<String> = listOf("dradeLin")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinBookShiftMutation.DradeLinBookShiftData {
    var dradeLin: DradeLinBookShiftMutation.DradeLinBookDradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // DradeLinAdapter5 does not parse the object itself; BookShiftAdapter does, wrapped
        // in nullable.
        0 -> dradeLin = Adapters.nullable(Adapters.obj(BookShiftAdapter)).fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          return DradeLinBookShiftMutation.DradeLinBookShiftData(
              dradeLin = dradeLin
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinBookShiftMutation.DradeLinBookShiftData,
  ) {
    writer.name("dradeLin")
    Adapters.nullable(Adapters.obj(BookShiftAdapter)).toJson(writer, customScalarAdapters = customScalarAdapters, value = value.dradeLin)
  }
}
