package app.graphql.adapters

import app.graphql.CurrentInterestShiftQuery.Data2
import app.graphql.CurrentInterestShiftQuery.DradeLin
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import la.JsonReader
import la.JsonWriter

/**
 * Wraps the nullable dradeLin field of CurrentInterestShiftQuery. A missing or null key
 * produces Data2 with a null dradeLin.
 */
object DradeLinAdapter4 : Adapter<Data2> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "dradeLin"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Data2 {
    var dradeLin: DradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object is read by BreakInfoAdapter.
        0 -> dradeLin =
            Adapters.nullable(Adapters.obj(BreakInfoAdapter)).fromJson(reader, customScalarAdapters)
        else -> return Data2(dradeLin = dradeLin)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data2
  ) {
    // The key is always written, with null written as JSON null.
    writer.name("dradeLin")
    Adapters.nullable(Adapters.obj(BreakInfoAdapter)).toJson(writer, customScalarAdapters,
        value.dradeLin)
  }
}
