package app.graphql.adapter

import app.graphql.input.VerificationStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads and writes VerificationStatus as its raw string form.
 */
public object OtpCodeAdapter : b_2<VerificationStatus> {
  override fun a(reader: f_2, customScalarAdapters: q_2): VerificationStatus
      {
    // A null string from the reader throws here, so fromRawValue never receives null.
    val rawValue = reader.nextString()!!
    return VerificationStatus.fromRawValue(rawValue)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: VerificationStatus,
  ) {
    writer.I(value.rawValue)
  }
}
