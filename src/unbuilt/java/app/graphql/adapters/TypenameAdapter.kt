package app.graphql.adapters

import app.graphql.AbsherRequestOtpMutation
import app.graphql2.OtpStatusAdapter
import ha.b_2
import ha.d_2
import ha.q_2
import la.f_2
import la.g_2

/**
 * Reads "__typename" and then decodes the same object again as a fragment through
 * OtpStatusAdapter.
 */
object TypenameAdapter : b_2<AbsherRequestOtpMutation.AbsherAuthentication> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: q_2):
      AbsherRequestOtpMutation.AbsherAuthentication {
    var typename: String? = null
    while (true) {
      when (reader.a3(RESPONSE_NAMES)) {
        0 -> typename = d_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    val absherAuthenticationFrag = reader.L().run {
      // The fragment adapter reads its own fields from the rewound reader, so this must come after
      // the typename loop.
      OtpStatusAdapter.a(reader, customScalarAdapters)
    }
    // A missing "__typename" fails here with a NullPointerException.
    return AbsherRequestOtpMutation.AbsherAuthentication(typename!!, absherAuthenticationFrag)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: q_2,
    `value`: AbsherRequestOtpMutation.AbsherAuthentication
  ): Unit {
    writer.Y("__typename")
    d_2.a.b(writer, customScalarAdapters, value.typename)
    // The fragment's fields are written into the same object, directly after "__typename", with no
    // key of their own.
    OtpStatusAdapter.b(writer, customScalarAdapters, value.absherAuthenticationFrag)
  }
}
