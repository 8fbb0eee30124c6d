package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinBookShiftMutation

/**
 * The dradeLin field is optional. Both a missing key and an explicit null give a result
 * whose dradeLin is null.
 */
object DradeLinAdapter5 : Adapter<DradeLinBookShiftMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("dradeLin")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DradeLinBookShiftMutation.Data {
    var dradeLin: DradeLinBookShiftMutation.DradeLin? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // DradeLinAdapter5 does not parse the object itself; BookShiftAdapter does, wrapped
        // in nullable.
        0 -> dradeLin = BookShiftAdapter.obj().nullable().fromJson(reader, customScalarAdapters = customScalarAdapters)
        else -> {
          return DradeLinBookShiftMutation.Data(
              dradeLin = dradeLin
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DradeLinBookShiftMutation.Data,
  ) {
    writer.name("dradeLin")
    BookShiftAdapter.obj().nullable().toJson(writer, customScalarAdapters = customScalarAdapters, value = value.dradeLin)
  }
}
