/*
 * Converts SocialPageIds, three required strings for facebook, twitter and instagram, between JSON
 * and Kotlin. fromJson collects each field in whatever order the response gives it and only builds
 * the object once the loop ends, so all three must have been read by then.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.prilaria.GetUserDetailsQuery.SocialPageIds

public object SocialLinksAdapter : Adapter<SocialPageIds> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "facebook",
    "twitter",
    "instagram",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SocialPageIds {
    var facebook: String? = null
    var twitter: String? = null
    var instagram: String? = null
    while(true) {
      // The index from selectName is the field's position in RESPONSE_NAMES: 0 is facebook, 1 is
      // twitter and 2 is instagram.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> facebook = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> twitter = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> instagram = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three is absent, its !! throws NullPointerException and no SocialPageIds is
    // returned.
    return SocialPageIds(
      facebook = facebook!!,
      twitter = twitter!!,
      instagram = instagram!!,
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialPageIds,
  ) {
    writer.name("facebook")
    StringAdapter.toJson(writer, customScalarAdapters, value.facebook)
    writer.name("twitter")
    StringAdapter.toJson(writer, customScalarAdapters, value.twitter)
    writer.name("instagram")
    StringAdapter.toJson(writer, customScalarAdapters, value.instagram)
  }
}
