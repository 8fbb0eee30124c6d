package app.graphql.adapters

import app.graphql.CaptchaQuery
import ha.Adapter
import ha.CustomScalarAdapters
import ha.StringAdapter
import la.JsonReader
import la.JsonWriter

/**
 * Write-only variable adapter; the phone number is the one variable, and it is always written.
 */
object PhoneInputAdapter : Adapter<CaptchaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaptchaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaptchaQuery) {
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
  }

}
