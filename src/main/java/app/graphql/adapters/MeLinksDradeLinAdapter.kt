package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.prilaria.GetUserDetailsQuery
import java.io.IOException

/**
 * Data adapter for [GetUserDetailsQuery.Data].
 */
object MeLinksDradeLinAdapter : Adapter<GetUserDetailsQuery.Data> {
  /**
   * Order gives the indexes 0, 1, 2 in the when below. Only "links" is required.
   */
  private val RESPONSE_KEYS = listOf("me", "links", "dradeLin")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetUserDetailsQuery.Data {
    var me: GetUserDetailsQuery.Me? = null
    var links: GetUserDetailsQuery.Links? = null
    var dradeLin: GetUserDetailsQuery.DradeLin? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // "me" and "dradeLin" are wrapped in nullable(), so JSON null is accepted for them.
        // "links" has no wrapper and must be an object.
        0 -> me = UserProfileAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> links = MeemRegistrationAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> dradeLin = TypenameAdapter3.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing links throws at the !!. A missing me or dradeLin stays null.
    return GetUserDetailsQuery.Data(
      me = me,
      links = links!!,
      dradeLin = dradeLin
    )
  }

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetUserDetailsQuery.Data
  ) {
    writer.name("me")
    UserProfileAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        writer.name("links")
    MeemRegistrationAdapter.obj().toJson(writer, customScalarAdapters, value.links)
        writer.name("dradeLin")
    TypenameAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.dradeLin)
  }
}
