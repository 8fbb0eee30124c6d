package app.graphql.adapter

import app.graphql.input.ZendeskTicketStatus
import ha.b_2
import ha.q_2
import la.f_2
import la.g_2

// Reads and writes the enum by its raw string value.
object IdScalarAdapter : b_2<ZendeskTicketStatus> {
  /**
   * A null string from the reader throws here; the raw value is not checked before fromRawValue
   * gets it.
   */
  override fun a(reader: f_2, customScalarAdapters: q_2): ZendeskTicketStatus = ZendeskTicketStatus.fromRawValue(reader.nextString()!!)

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    value: ZendeskTicketStatus,
  ) {
    // Writes the raw value so that a read through this adapter gives the same enum back.
    writer.I(value.rawValue)
  }
}
