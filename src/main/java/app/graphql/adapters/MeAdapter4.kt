/*
 * Reads and writes the Data root of IsDeleteBuyerAllowedQuery, whose only field me is an optional
 * object handled by DeleteBuyerAllowedAdapter. fromJson returns Data with me set to null when the
 * field is absent or JSON null, because nullable() wraps the object adapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.IsDeleteBuyerAllowedQuery.Data
import app.graphql.IsDeleteBuyerAllowedQuery.Me

public object MeAdapter4 : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "me",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var me: Me? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> me = DeleteBuyerAllowedAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      me = me,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // toJson always writes the me key, with a JSON null value when value.me is null.
    writer.name("me")
    DeleteBuyerAllowedAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.me)
  }
}
