/*
 * Fetches the current subscription's display data, such as colored labels, logos, benefits, shops
 * and free-trial eligibility, with a query that takes no variables. Apollo takes the document from
 * queryText and parses the response with SubscriptionAdapter into Data. Each nested class matches
 * one object in the selection set, so several classes share the same color and label shape but
 * remain distinct types. Because the query has no arguments, it writes no variables and defines
 * equality by class alone.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.SubscriptionAdapter

/**
 * This is a plain class with no properties, so value equality comes from the overrides below
 * rather than from a data class.
 */
class SubscriptionDetailQuery() : Query<SubscriptionDetailQuery.Data> {
  override fun id(): String =
      "04a66a75701e4b2e88daa76629c4ecae2d72ff00a4e4df259484ed760704a3cf"

  override fun name(): String = "SubscriptionDetail"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun document(): String = queryText()

  override fun adapter(): Adapter<Data> = SubscriptionAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  /**
   * Any two instances compare equal, and hashCode uses the class's hash so that equal instances
   * also hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == SubscriptionDetailQuery::class

  override fun hashCode(): Int = SubscriptionDetailQuery::class.hashCode()

  data class Data(
    val subscription: Subscription,
  ) : Query.Data

  /**
   * The fields follow the same order as the subscription selection in queryText, and none of them
   * is nullable, so the response must supply every one.
   */
  data class Subscription(
    val freeTrialEligible: Boolean,
    val benefits: List<Benefit>,
    val button: Button,
    val description: AltDescription,
    val logo: Logo,
    val name: Name,
    val shops: List<Shop>,
    val subTitle: SubTitle,
    val title: Title,
    val id: String,
  )

  /**
   * Only icon is nullable here, so a benefit can lack an icon but must still have a description
   * and an id.
   */
  data class Benefit(
    val description: Description,
    val icon: Icon?,
    val id: String,
  )

  /**
   * Holds a benefit's description. AltDescription has the same shape but holds the subscription's
   * own description, kept as a separate type per selection.
   */
  data class Description(
    val color: String,
    val label: String,
  )

  data class Icon(
    val id: String,
    val url: String,
  )

  data class Button(
    val bgColor: String,
    val color: String,
    val label: String,
  )

  data class AltDescription(
    val color: String,
    val label: String,
  )

  data class Logo(
    val id: String,
    val url: String,
  )

  /**
   * labelEn is the one extra field that sets Name apart from the other color and label pairs.
   */
  data class Name(
    val color: String,
    val label: String,
    val labelEn: String,
  )

  /**
   * Here the logo is a plain nullable string, unlike Logo and Icon, which each carry an id and a
   * url.
   */
  data class Shop(
    val logo: String?,
  )

  data class SubTitle(
    val color: String,
    val label: String,
  )

  data class Title(
    val color: String,
    val label: String,
  )

  companion object {
    /**
     * description is selected twice, once inside benefits and once on the subscription itself, and
     * the two map to separate classes.
     */
    fun queryText(): String = "query SubscriptionDetail { subscription { freeTrialEligible benefits { description { color label } icon { id url } id } button { bgColor color label } description { color label } logo { id url } name { color label labelEn } shops { logo } subTitle { color label } title { color label } id } }"
  }
}
