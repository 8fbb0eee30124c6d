/*
 * Writes the variables of ServiceReviewsQuery: a required id plus the optional paging values first
 * and after. The adapter is write-only, and fromJson throws IllegalStateException through error.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.ServiceReviewsQuery

public object PaginationInputAdapter : Adapter<ServiceReviewsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ServiceReviewsQuery {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ServiceReviewsQuery,
  ) {
    // id is not Optional, so it is written every time, before any paging value.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // Optional variables are only written when a value was supplied.
    if (value.first is Optional.Present) {
      writer.name("first")
      // present() unwraps the Optional.Present checked above and hands the inner Int or null to
      // NullableIntAdapter, so Optional.Present(null) is sent as "first": null while
      // Optional.Absent leaves the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.first)
    }
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
