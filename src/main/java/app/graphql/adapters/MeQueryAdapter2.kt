/*
 * Reads and writes the Data of GetReachedStuckOrdersLimitQuery. Its only field, me, is an optional
 * object handled by CourierStatusAdapter3 inside obj().nullable().
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetReachedStuckOrdersLimitQuery.Data
import app.graphql.GetReachedStuckOrdersLimitQuery.Me
import java.io.IOException

public object MeQueryAdapter2 : Adapter<Data> {
  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    var me: Me? = null
    while (true) {
      if (reader.selectName(responseFields) == 0) {
        // nullable() lets a JSON null for me come back as null instead of failing in the object
        // adapter.
        me = CourierStatusAdapter3.obj().nullable().fromJson(reader,
            customScalarAdapters)
      } else {
        break
      }
    }
    // Unlike the required fields elsewhere, me has no !!, so a missing or null me yields Data(me =
    // null).
    return Data(
      me = me
    )
  }

  @Throws(IOException::class)
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("me")
    CourierStatusAdapter3.obj().nullable().toJson(writer,
        customScalarAdapters, value.me)
  }

  private val responseFields: List<String> = listOf(
      "me",
  )
}
