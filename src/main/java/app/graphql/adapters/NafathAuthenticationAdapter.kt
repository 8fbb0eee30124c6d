/*
 * Converts the NafathRequestCode payload of NafathRequestCodeMutation, which holds a required
 * nafathAuthentication object and an optional list of errors. Both nested values use obj(true)
 * wrappers around TypedFragmentAdapter and TypenameOnlyAdapter, and fromJson and toJson must keep
 * the same wrappers so that JSON written here reads back unchanged. A missing nafathAuthentication
 * throws at the !!, while missing errors simply leaves the list null.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.NafathRequestCodeMutation
import app.graphql.NafathRequestCodeMutation.NafathAuthentication
import app.graphql.NafathRequestCodeMutation.NafathRequestCode

public object NafathAuthenticationAdapter : Adapter<NafathRequestCode> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "nafathAuthentication",
    "errors",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NafathRequestCode {
    var nafathAuthentication: NafathAuthentication? = null
    var errors: List<NafathRequestCodeMutation.Error>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // true.obj() passes true to the object adapter, and the same flag is repeated in toJson so
        // that both directions agree.
        0 -> nafathAuthentication = TypedFragmentAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        // The chain reads errors as a JSON array of objects, with nullable() allowing the whole
        // array to be JSON null; each element goes to TypenameOnlyAdapter inside its own obj(true)
        // wrapper.
        1 -> errors = TypenameOnlyAdapter.obj(true).list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return NafathRequestCode(
      nafathAuthentication = nafathAuthentication!!,
      errors = errors,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NafathRequestCode,
  ) {
    writer.name("nafathAuthentication")
    TypedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.nafathAuthentication)
    // errors is always written, as JSON null when the list is null, so the key is present in every
    // output.
    writer.name("errors")
    TypenameOnlyAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters,
        value.errors)
  }
}
