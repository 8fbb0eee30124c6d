/*
 * Converts the Data payload of AbsherVerifyOtpMutation, whose one required field, absherVerifyOtp,
 * is read and written by AuthenticationResultAdapter.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.AbsherVerifyOtpMutation

object VerifyOtpAdapter : Adapter<AbsherVerifyOtpMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("absherVerifyOtp")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AbsherVerifyOtpMutation.Data {
    var absherVerifyOtp: AbsherVerifyOtpMutation.AbsherVerifyOtp? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The nested object is parsed by AuthenticationResultAdapter through obj(). With no
        // nullable() wrapper, a JSON null here is not accepted.
        0 -> absherVerifyOtp = AuthenticationResultAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // If absherVerifyOtp never appeared, the variable is still null and !! throws
    // NullPointerException; for example, {} fails.
    return AbsherVerifyOtpMutation.Data(absherVerifyOtp!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AbsherVerifyOtpMutation.Data,
  ) {
    // The field is non-null by type, so this key is always present in the written object.
    writer.name("absherVerifyOtp")
    AuthenticationResultAdapter.obj().toJson(writer, customScalarAdapters,
        value.absherVerifyOtp)
  }
}
