/*
 * Maps the top-level Data of CurrentInterestShiftQuery, whose single field is delegated to
 * BreakInfoAdapter. fromJson loops over the object's keys. toJson always writes the key, writing
 * null when there is no value.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CurrentInterestShiftQuery.Data
import app.graphql.CurrentInterestShiftQuery.DradeLin

/**
 * Wraps the nullable dradeLin field of CurrentInterestShiftQuery. A missing or null key
 * produces Data with a null dradeLin.
 */
object DradeLinAdapter4 : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "dradeLin"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): Data {
    var dradeLin: DradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() opens and closes the nested object around BreakInfoAdapter, and nullable() lets a
        // JSON null through as null; a repeated key keeps the last value read.
        0 -> dradeLin =
            BreakInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return Data(dradeLin = dradeLin)
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("dradeLin")
    BreakInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.dradeLin)
  }
}
