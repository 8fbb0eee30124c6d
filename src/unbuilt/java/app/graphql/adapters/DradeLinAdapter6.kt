package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.ShiftDaysQuery.Data
import app.graphql.ShiftDaysQuery.DradeLin

object DradeLinAdapter6 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf("dradeLin")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _dradeLin: DradeLin? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // dradeLin is nullable: a JSON null is accepted and stays null rather than failing,
      // unlike the required fields elsewhere.
      _dradeLin = DradeLinAdapter9.obj(true).nullable().fromJson(reader,
          customScalarAdapters)
    }
    return Data(
      dradeLin = _dradeLin
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("dradeLin")
    // Writing uses the same nullable wrapper, so a null value is emitted as JSON null.
    DradeLinAdapter9.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.dradeLin)
  }
}
