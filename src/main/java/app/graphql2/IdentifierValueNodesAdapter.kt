/*
 * Reads and writes UpdateNotificationStatusAPIModel.Settings, whose single nodes field is a list
 * of Node objects handled by IdentifierValueAdapter. An absent nodes key leaves the field null.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object IdentifierValueNodesAdapter : Adapter<UpdateNotificationStatusAPIModel.Settings> {

  private val RESPONSE_NAMES = listOf(
    "nodes"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationStatusAPIModel.Settings {
    var nodes: List<UpdateNotificationStatusAPIModel.Node?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrappers apply from the inside out. obj() opens and closes each entry's object, the
        // inner nullable() lets an entry be JSON null, list() reads the array, and the outer
        // nullable() lets the whole array be null. So [null, {...}] yields a list whose first
        // element is null.
        0 -> nodes = IdentifierValueAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UpdateNotificationStatusAPIModel.Settings(
      nodes = nodes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationStatusAPIModel.Settings) {
    writer.name("nodes")
    IdentifierValueAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
  }
}
