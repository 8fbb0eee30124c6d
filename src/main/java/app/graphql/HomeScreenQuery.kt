/*
 * Describes one GraphQL read, HomeScreen, that fetches the home-screen data in a single request:
 * banners, labels, promoted sections, the location-dependent service and cell sections, the
 * bottom-menu flag and promotional components. The query object carries only the two optional
 * coordinates. serializeVariables passes them to LocationInputAdapter, document() supplies the
 * query text, and adapter() turns the response JSON into the nested Data tree through
 * HomePageAdapter. Each nested class mirrors one selection set in QUERY_DOCUMENT, so similar
 * shapes appear several times under numbered names. A field added to or removed from the document
 * has to be mirrored in these classes.
 */
package app.graphql




import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.HomePageAdapter
import app.graphql.adapters.LocationInputAdapter
import app.graphql.input.BannerTarget
import app.graphql.input.TrendScoreVariety
import app.graphql2.PromotionalComponentFields
import app.graphql2.PromotionalComponentsHome

/**
 * Both coordinates default to Optional.Absent rather than null, so an unset value can be told apart from
 * an explicit null. They feed prilariaServicesSection, primarySection, bottomMenuSection and the
 * promotionalComponents section, while banners, labels and promotedSections ignore them.
 */
data class HomeScreenQuery(
    val latitude: Optional<Double?> = Optional.Absent,
    val longitude: Optional<Double?> = Optional.Absent,
) : Query<HomeScreenQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID from the companion, so the identifier is the same for every
   * instance whatever its coordinates.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full query text, including the three fragment definitions its selections spread,
   * so the document sent is self-contained.
   */
  override fun document(): String = QUERY_DOCUMENT

  /**
   * Builds a fresh root field description on each call: a field named data of object type Query,
   * with no arguments or sub-selections attached here.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole query object rather than the two values, leaving the adapter to decide how
    // Absent and explicit null coordinates are written; the names it writes must match $latitude
    // and $longitude declared in the document.
    LocationInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(true) wraps HomePageAdapter as a buffered object adapter. It reads the response object
   * into memory first, so fields and fragment spreads such as PromotionalComponentsHome can be
   * read whatever order the server sends them in.
   */
  override fun adapter(): Adapter<Data> = HomePageAdapter.obj(true)

  /**
   * Root of the decoded response. labels, bottomMenuSection and promotionalComponentsHome must
   * always be supplied, while the lists and the other two sections may be null.
   * promotionalComponentsHome holds the fragment spread on Query, whose content comes from the
   * field aliased as section.
   */
  public data class Data(
    public val __typename: String,
    public val banners: List<Banner?>?,
    public val labels: Labels,
    public val promotedSections: List<PromotedSection?>?,
    public val prilariaServicesSection: PrilariaServicesSection?,
    public val primarySection: PrimarySection?,
    public val bottomMenuSection: BottomMenuSection,
    public val promotionalComponentsHome: PromotionalComponentsHome,
  ) : Query.Data

  /**
   * Only id is required; every other banner field, including the three nested blocks, may be null.
   * promotionalComponent is selected with __typename plus the PromotionalComponentFields fragment
   * on Tag.
   */
  public data class Banner(
    public val bannerTargetType: BannerTarget?,
    public val bannerTargetValue: String?,
    public val id: String,
    public val image: String?,
    public val serviceTypeId: String?,
    public val storeType: String?,
    public val menuType: String?,
    public val verticalId: String?,
    public val verticalName: String?,
    public val typeName: String?,
    public val goldbarInformation: GoldbarInformation?,
    public val tmpInformation: TmpInformation?,
    public val promotionalComponent: PromotionalComponent?,
  )

  /**
   * Within a non-null goldbarInformation every text, in both the default and the en variants, is
   * present.
   */
  public data class GoldbarInformation(
    public val title: String,
    public val description: String,
    public val buttonTitle: String,
    public val enTitle: String,
    public val enButtonTitle: String,
  )

  /**
   * Same five fields as GoldbarInformation, but a separate class because it belongs to the
   * tmpInformation selection.
   */
  public data class TmpInformation(
    public val title: String,
    public val description: String,
    public val buttonTitle: String,
    public val enTitle: String,
    public val enButtonTitle: String,
  )

  public data class Labels(
    public val homeScreen: HomeScreen,
  )

  /**
   * Every label is a required string except subscriptionSavedAmount and informationSection, so
   * only those two need null handling.
   */
  public data class HomeScreen(
    public val discoverPrilaria: String,
    public val discoverPrilariaIcon: String,
    public val welcomeMessage: String,
    public val recentOrders: String,
    public val showMore: String,
    public val prilariaSpecialServices: String,
    public val mboDiscountIcon: String,
    public val m4bDiscountIcon: String,
    public val goldbarIcon: String,
    public val trueMenuPriceIcon: String,
    public val subscriptionSavedAmount: String?,
    public val informationSection: InformationSection?,
  )

  /**
   * Every field is nullable, including show, so a caller must choose how to treat a missing show
   * value.
   */
  public data class InformationSection(
    public val bgColor: String?,
    public val icon: String?,
    public val show: Boolean?,
    public val text: String?,
    public val textColor: String?,
  )

  /**
   * category and serviceType are required objects, but shops may be null as a whole or hold null
   * entries.
   */
  public data class PromotedSection(
    public val title: String,
    public val category: Category,
    public val serviceType: ServiceType,
    public val shops: List<Shop?>?,
    public val id: String,
    public val titleEn: String,
    public val showMore: Boolean,
  )

  /**
   * Category and ServiceType have identical fields yet stay separate classes, one per selection
   * inside promotedSections.
   */
  public data class Category(
    public val id: String,
    public val name: String,
    public val nameEn: String,
  )

  public data class ServiceType(
    public val id: String,
    public val name: String,
    public val nameEn: String,
  )

  /**
   * Shop card inside a promoted section. Compared with Shop1 it adds prilariaDirect, banner and
   * topListingPromotion, and hasTrueMenuPrice is its only nullable Boolean.
   */
  public data class Shop(
    public val id: String,
    public val name: String,
    public val logo: String,
    public val nameEn: String?,
    public val topListingPromotion: TopListingPromotion?,
    public val banner: String?,
    public val hasM4bDiscount: Boolean,
    public val prilariaDirect: Boolean,
    public val hasMboDiscount: Boolean,
    public val hasGoldbarCashback: Boolean,
    public val hasTrueMenuPrice: Boolean?,
    public val isPrilariaService: Boolean,
    public val menuType: String?,
    public val type: String?,
    public val storeType: String?,
    public val subscriptions: List<Subscription?>?,
    public val prilariaBlackStoreStatus: String,
  )

  /**
   * trendScore is always present when the promotion exists, while its trendScoreType may be null.
   */
  public data class TopListingPromotion(
    public val trendScoreType: TrendScoreVariety?,
    public val trendScore: Double,
  )

  public data class Subscription(
    public val icon: String,
    public val name: String,
  )

  /**
   * Requested with the coordinates. The section itself may be null, but when it is present shops
   * is a non-null list whose items may be null.
   */
  public data class PrilariaServicesSection(
    public val shops: List<Shop1?>,
    public val showMore: Boolean,
    public val title: String,
  )

  /**
   * Same shop shape as Shop minus banner, prilariaDirect and topListingPromotion, matching the
   * prilariaServicesSection selection.
   */
  public data class Shop1(
    public val hasM4bDiscount: Boolean,
    public val hasMboDiscount: Boolean,
    public val id: String,
    public val isPrilariaService: Boolean,
    public val logo: String,
    public val name: String,
    public val nameEn: String?,
    public val type: String?,
    public val storeType: String?,
    public val menuType: String?,
    public val subscriptions: List<Subscription1?>?,
    public val prilariaBlackStoreStatus: String,
    public val hasGoldbarCashback: Boolean,
    public val hasTrueMenuPrice: Boolean?,
  )

  public data class Subscription1(
    public val icon: String,
    public val name: String,
  )

  /**
   * Both cell lists are optional, and each is a separate selection with its own cell class.
   */
  public data class PrimarySection(
    public val homeScreenCells: List<HomeScreenCell?>?,
    public val discoverPrilariaCells: List<DiscoverPrilariaCell?>?,
  )

  /**
   * Cell in homeScreenCells. Unlike DiscoverPrilariaCell it carries typeConfig and webLink, and
   * its serviceType also has verticalIdentifier; cellSpan is a required Int.
   */
  public data class HomeScreenCell(
    public val typeConfig: TypeConfig?,
    public val active: Boolean,
    public val icon: String?,
    public val id: String,
    public val webLink: String?,
    public val cellSpan: Int,
    public val itemType: String,
    public val name: String,
    public val nameEn: String,
    public val description: String?,
    public val promotionTag: PromotionTag?,
    public val serviceType: ServiceType1?,
    public val store: Store?,
  )

  /**
   * All three keys are optional and are only selected for homeScreenCells, not for
   * discoverPrilariaCells.
   */
  public data class TypeConfig(
    public val apiKey: String?,
    public val publicKey: String?,
    public val widgetUrl: String?,
  )

  /**
   * Colors and name are required; only icon may be missing.
   */
  public data class PromotionTag(
    public val backgroundColor: String,
    public val icon: String?,
    public val name: String,
    public val textColor: String,
  )

  /**
   * The wrapper is required whenever store is present, but shop inside it may still be null.
   */
  public data class Store(
    public val shop: Shop2?,
  )

  /**
   * analyticsData is non-null, yet both values inside its ServiceType2 may be null.
   */
  public data class Shop2(
    public val id: String,
    public val menuType: String?,
    public val storeType: String?,
    public val analyticsData: AnalyticsData,
  )

  public data class AnalyticsData(
    public val serviceType: ServiceType2,
  )

  public data class ServiceType2(
    public val id: String?,
    public val name: String?,
  )

  /**
   * discoverPrilariaCells selects only id for serviceType, so verticalIdentifier appears only in
   * this type.
   */
  public data class ServiceType1(
    public val id: String,
    public val verticalIdentifier: String?,
  )

  /**
   * Mirror of HomeScreenCell for discoverPrilariaCells, without typeConfig and webLink; its nested
   * classes are numbered copies of the ones above.
   */
  public data class DiscoverPrilariaCell(
    public val active: Boolean,
    public val cellSpan: Int,
    public val icon: String?,
    public val id: String,
    public val itemType: String,
    public val name: String,
    public val nameEn: String,
    public val description: String?,
    public val promotionTag: PromotionTag1?,
    public val serviceType: ServiceType3?,
    public val store: Store1?,
  )

  public data class PromotionTag1(
    public val backgroundColor: String,
    public val icon: String?,
    public val name: String,
    public val textColor: String,
  )

  /**
   * Holds only id, as selected under discoverPrilariaCells.
   */
  public data class ServiceType3(
    public val id: String,
  )

  public data class Store1(
    public val shop: Shop3?,
  )

  /**
   * Same fields as Shop2, kept separate because it comes from the discoverPrilariaCells selection.
   */
  public data class Shop3(
    public val id: String,
    public val menuType: String?,
    public val storeType: String?,
    public val analyticsData: AnalyticsData1,
  )

  public data class AnalyticsData1(
    public val serviceType: ServiceType4,
  )

  public data class ServiceType4(
    public val id: String?,
    public val name: String?,
  )

  /**
   * Requested with the coordinates and non-null in Data, so every Data carries this flag.
   */
  public data class BottomMenuSection(
    public val butlerAiEnabled: Boolean,
  )

  /**
   * __typename records the concrete GraphQL type, while the Tag fragment data is held in
   * promotionalComponentFields.
   */
  public data class PromotionalComponent(
    public val __typename: String,
    public val promotionalComponentFields: PromotionalComponentFields,
  )

  public companion object {
    // Fixed text returned by id(). Nothing here derives it from QUERY_DOCUMENT, so editing the
    // document leaves this value unchanged.
    public const val OPERATION_ID: String =
        "558e0cea3e06b54d7c6f853d1221a4c2dbde67d3f1b9648d45fa269bdb28deae"

    // Declared with a getter instead of const. The \$ escapes stop Kotlin string templates from
    // expanding the variable names. PromotionalComponentsResponse is spread only inside
    // PromotionalComponentsHome, where the section alias renames the promotionalComponents field.
    public val QUERY_DOCUMENT: String
      get() = "query HomeScreen(\$latitude: Float, \$longitude: Float) { __typename banners { bannerTargetType bannerTargetValue id image serviceTypeId storeType menuType verticalId verticalName typeName goldbarInformation { title description buttonTitle enTitle enButtonTitle } tmpInformation { title description buttonTitle enTitle enButtonTitle } promotionalComponent { __typename ...PromotionalComponentFields } } labels { homeScreen { discoverPrilaria discoverPrilariaIcon welcomeMessage recentOrders showMore prilariaSpecialServices mboDiscountIcon m4bDiscountIcon goldbarIcon trueMenuPriceIcon subscriptionSavedAmount informationSection { bgColor icon show text textColor } } } promotedSections { title category { id name nameEn } serviceType { id name nameEn } shops { id name logo nameEn topListingPromotion { trendScoreType trendScore } banner hasM4bDiscount prilariaDirect hasMboDiscount hasGoldbarCashback hasTrueMenuPrice isPrilariaService menuType type storeType subscriptions { icon name } prilariaBlackStoreStatus hasGoldbarCashback } id titleEn showMore } ...PromotionalComponentsHome prilariaServicesSection(latitude: \$latitude, longitude: \$longitude) { shops { hasM4bDiscount hasMboDiscount id isPrilariaService logo name nameEn type storeType menuType subscriptions { icon name } prilariaBlackStoreStatus hasGoldbarCashback hasTrueMenuPrice } showMore title } primarySection(latitude: \$latitude, longitude: \$longitude) { homeScreenCells { typeConfig { apiKey publicKey widgetUrl } active icon id webLink cellSpan itemType name nameEn description promotionTag { backgroundColor icon name textColor } serviceType { id verticalIdentifier } store { shop { id menuType storeType analyticsData { serviceType { id name } } } } } discoverPrilariaCells { active cellSpan icon id itemType name nameEn description promotionTag { backgroundColor icon name textColor } serviceType { id } store { shop { id menuType storeType analyticsData { serviceType { id name } } } } } } bottomMenuSection(latitude: \$latitude, longitude: \$longitude) { butlerAiEnabled } }  fragment PromotionalComponentFields on Tag { id background banner image location name nameEn textColor backendName type promotionTypes functionalType serviceTypes { id nameEn } action { type route params { targetId } } categories { id image name nameEn } }  fragment PromotionalComponentsResponse on PromotionalComponents { components { __typename ...PromotionalComponentFields } }  fragment PromotionalComponentsHome on Query { section: promotionalComponents(latitude: \$latitude, longitude: \$longitude) { __typename title ...PromotionalComponentsResponse } }"

    // Returned by name(); it equals the operation name written after query in QUERY_DOCUMENT.
    public const val OPERATION_NAME: String = "HomeScreen"
  }
}
