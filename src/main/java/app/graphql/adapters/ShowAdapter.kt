/*
 * Converts the captcha object of a captcha query, which holds one required Boolean show, between
 * JSON and Captcha.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaptchaQuery.Captcha

object ShowAdapter : Adapter<Captcha> {
  private val RESPONSE_NAMES = listOf("show")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Captcha {
    var show: Boolean? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> show = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // If show never appeared, show!! throws NullPointerException instead of defaulting to false.
    return Captcha(
      show = show!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Captcha) {
    writer.name("show")
    // Writes show as a JSON boolean under the same name that fromJson looks for.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.show)
  }
}
