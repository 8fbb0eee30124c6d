/*
 * Writes the phone variable of the captcha query as a required string; fromJson throws because
 * this adapter only serializes variables.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CaptchaQuery

object PhoneInputAdapter : Adapter<CaptchaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptchaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptchaQuery) {
    // phone is always written, with no Optional check; the caller opens the surrounding object.
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
  }

}
