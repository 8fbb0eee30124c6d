package app.graphql.adapter

import app.graphql.input.BannerType
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes BannerType as its raw string form.
 */
public object OrderIdAdapter : b_2<BannerType> {
  override fun a(reader: f_2, customScalarAdapters: q_2): BannerType {
    // A null string from the reader throws here rather than reaching fromRawValue.
    val rawValue = reader.nextString()!!
    return BannerType.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: BannerType,
  ) {
    writer.I(value.rawValue)
  }
}
