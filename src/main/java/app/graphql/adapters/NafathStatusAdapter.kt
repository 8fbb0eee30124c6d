/*
 * Converts a courier status object, holding a status value and a nested nafathAuthentication
 * object, to GetCourierNafathAuthQuery.CourierStatus and back. status goes through
 * ZoneScalarAdapter as a CourierStatuses value. The nested object goes through
 * TypenamedMetaAdapter wrapped by obj(true).
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.GetCourierNafathAuthQuery
import app.graphql.input.CourierStatuses
import app.graphql.adapter.ZoneScalarAdapter
import java.io.IOException

object NafathStatusAdapter : Adapter<GetCourierNafathAuthQuery.CourierStatus> {
  private val RESPONSE_KEYS = listOf("status", "nafathAuthentication")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCourierNafathAuthQuery.CourierStatus {
    var status: CourierStatuses? = null
    var nafathAuthentication: GetCourierNafathAuthQuery.NafathAuthentication? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> status = ZoneScalarAdapter.fromJson(reader, customScalarAdapters)
        // true.obj() buffers the nested object so it can be read with its fields in any order.
        1 -> nafathAuthentication = TypenamedMetaAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // Both fields are mandatory. If either key is absent from the object, the matching !! throws a
    // NullPointerException and nothing is returned.
    return GetCourierNafathAuthQuery.CourierStatus(
      status = status!!,
      nafathAuthentication = nafathAuthentication!!)
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCourierNafathAuthQuery.CourierStatus
  ) {
    // Fields are always written status first. Reading does not depend on that order, because
    // selectName matches each key by name.
    writer.name("status")
    ZoneScalarAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("nafathAuthentication")
    TypenamedMetaAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.nafathAuthentication)
  }
}
