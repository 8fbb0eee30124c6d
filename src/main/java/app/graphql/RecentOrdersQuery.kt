/*
 * Describes a GraphQL query with no variables that fetches the home screen's text labels and the
 * recent-orders section with its shops. Apollo sends document() or the fixed id() and parses the
 * reply into Data through LabelsSectionAdapter. Data nests Labels down to HomeScreen, and
 * RecentOrdersSection down to a list of Shop, each with AnalyticsData and optional subscriptions.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.LabelsSectionAdapter

class RecentOrdersQuery : Query<RecentOrdersQuery.Data> {
  /**
   * The query has no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

  override fun adapter(): Adapter<Data> = LabelsSectionAdapter.obj()

  override fun document(): String = RecentOrdersQuery.document()

  /**
   * With no variables, every instance asks the same question, so any two RecentOrdersQuery objects
   * are equal. The hash comes from the class alone to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == RecentOrdersQuery::class

  override fun hashCode(): Int = RecentOrdersQuery::class.hashCode()

  override fun id(): String = "8c43db752f10182e0edc6799c69237ca7c83c881c9c6b1f1e19144a569d4bfce"

  override fun name(): String = "RecentOrders"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  data class AnalyticsData(
    val mainCategory: MainCategory,
    val serviceType: ServiceType,
  )

  companion object {
    // Some selected field names differ from the Kotlin properties: the query selects
    // discoverPrilaria, discoverPrilariaIcon and prilariaSpecialServices, while HomeScreen holds
    // discover, discoverIcon and specialServices.
    fun document(): String =
      "query RecentOrders { labels { homeScreen { discoverPrilaria discoverPrilariaIcon welcomeMessage recentOrders showMore prilariaSpecialServices mboDiscountIcon m4bDiscountIcon goldbarIcon trueMenuPriceIcon subscriptionSavedAmount } } recentOrdersSection { shops { analyticsData { mainCategory { id name } serviceType { id name } } hasM4bDiscount prilariaDirect hasMboDiscount hasGoldbarCashback hasTrueMenuPrice id isPrilariaService logo name nameEn type storeType menuType subscriptions { icon name } prilariaBlackStoreStatus } showMore title } }"
  }

  /**
   * labels is non-null while recentOrdersSection may be null, so callers must handle a missing
   * section even though labels is always present.
   */
  data class Data(
    val labels: Labels,
    val recentOrdersSection: RecentOrdersSection?,
  ) : Query.Data

  data class HomeScreen(
    val discover: String,
    val discoverIcon: String,
    val welcomeMessage: String,
    val recentOrders: String,
    val showMore: String,
    val specialServices: String,
    val mboDiscountIcon: String,
    val m4bDiscountIcon: String,
    val goldbarIcon: String,
    val trueMenuPriceIcon: String,
    val subscriptionSavedAmount: String?,
  )

  data class Labels(
    val homeScreen: HomeScreen,
  )

  data class MainCategory(
    val id: String?,
    val name: String?,
  )

  data class RecentOrdersSection(
    val shops: List<Shop>,
    val showMore: Boolean,
    val title: String,
  )

  data class ServiceType(
    val id: String?,
    val name: String?,
  )

  /**
   * Only hasTrueMenuPrice, nameEn, type, storeType, menuType and subscriptions are nullable. Every
   * other flag and string is required.
   */
  data class Shop(
    val analyticsData: AnalyticsData,
    val hasM4bDiscount: Boolean,
    val prilariaDirect: Boolean,
    val hasMboDiscount: Boolean,
    val hasGoldbarCashback: Boolean,
    val hasTrueMenuPrice: Boolean?,
    val id: String,
    val isPrilariaService: Boolean,
    val logo: String,
    val name: String,
    val nameEn: String?,
    val type: String?,
    val storeType: String?,
    val menuType: String?,
    val subscriptions: List<Subscription>?,
    val prilariaBlackStoreStatus: String,
  )

  data class Subscription(
    val icon: String,
    val name: String,
  )
}
