/*
 * Converts the order details of CaltaVanDetailsQuery between JSON and
 * CaltaVanDetailsQuery.OrderDetails. The object has forty fields: thirty-three text strings and
 * seven nested objects. fromJson keeps one nullable local per field and fills whichever local
 * selectName matches as keys arrive. Once the loop ends, it builds OrderDetails and enforces
 * presence with !!. toJson walks the same forty fields in RESPONSE_NAMES order. When a field is
 * added, removed or renamed, five things must stay aligned: the list, the when indices, the
 * locals, the constructor arguments and the toJson calls.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CaltaVanDetailsQuery
import app.graphql.CaltaVanDetailsQuery.Chat
import app.graphql.CaltaVanDetailsQuery.DropoffGuide
import app.graphql.CaltaVanDetailsQuery.NextAction
import app.graphql.CaltaVanDetailsQuery.PickupGuide
import app.graphql.CaltaVanDetailsQuery.Ratings
import app.graphql.CaltaVanDetailsQuery.StaticLabels2
import app.graphql.CaltaVanDetailsQuery.Tooltip

object OrderDetailsAdapter2 : Adapter<CaltaVanDetailsQuery.OrderDetails> {
  /**
   * Each name's position is the index tested in fromJson: paymentActionsDescription is 0,
   * nextAction is 15, chat is 31 and paymentActionsTitle is 39. Inserting a name in the middle
   * shifts every later index, and the following when branches would then fill the wrong variables.
   */
  private val RESPONSE_NAMES = listOf("paymentActionsDescription", "amountCollectedButton", "amountToCollectButton", "checkOrderDetailsButton", "completeDeliveryButton", "completeDeliveryDescription", "customerNotes", "directions", "call", "doneButton", "dropoffInstructions", "navigateToBranchButton", "navigateToBranchDescription", "navigateToDropOffButton", "navigateToPickUpButton", "nextAction", "orderDescription", "orderNumber", "pay", "pending", "pickUpOrderButton", "pickupInstructions", "deliveredActionQuestions", "deliveredActionPositiveButtons", "deliveredActionNegativeButtons", "rateButton", "ratingActionButton", "ratingDescription", "ratingQuestion", "ratingSkipButton", "sendOrderButton", "chat", "items", "costWithVatText", "tooltip", "staticLabels", "ratings", "pickupGuide", "dropoffGuide", "paymentActionsTitle")

  /**
   * Reads fields only and never calls beginObject or endObject, so a caller such as an obj()
   * wrapper has to handle the braces. The result depends on which keys were read, not on their
   * order.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CaltaVanDetailsQuery.OrderDetails {
    // Every field starts as null so that a key missing from the response can be detected when the
    // result is built.
    var paymentActionsDescription: String? = null
    var amountCollectedButton: String? = null
    var amountToCollectButton: String? = null
    var checkOrderDetailsButton: String? = null
    var completeDeliveryButton: String? = null
    var completeDeliveryDescription: String? = null
    var customerNotes: String? = null
    var directions: String? = null
    var call: String? = null
    var doneButton: String? = null
    var dropoffInstructions: String? = null
    var navigateToBranchButton: String? = null
    var navigateToBranchDescription: String? = null
    var navigateToDropOffButton: String? = null
    var navigateToPickUpButton: String? = null
    var nextAction: NextAction? = null
    var orderDescription: String? = null
    var orderNumber: String? = null
    var pay: String? = null
    var pending: String? = null
    var pickUpOrderButton: String? = null
    var pickupInstructions: String? = null
    var deliveredActionQuestions: String? = null
    var deliveredActionPositiveButtons: String? = null
    var deliveredActionNegativeButtons: String? = null
    var rateButton: String? = null
    var ratingActionButton: String? = null
    var ratingDescription: String? = null
    var ratingQuestion: String? = null
    var ratingSkipButton: String? = null
    var sendOrderButton: String? = null
    var chat: Chat? = null
    var items: String? = null
    var costWithVatText: String? = null
    var tooltip: Tooltip? = null
    var staticLabels: StaticLabels2? = null
    var ratings: Ratings? = null
    // pickupGuide and dropoffGuide are the only two locals that may legitimately remain null in
    // the result.
    var pickupGuide: PickupGuide? = null
    var dropoffGuide: DropoffGuide? = null
    var paymentActionsTitle: String? = null

    // Loops once per matched key. Any selectName result outside 0 to 39 breaks out, and the code
    // moves on to building the result.
    while (true) {
      // selectName consumes the next key and returns its position in RESPONSE_NAMES, which picks
      // both the variable and the adapter used for the value.
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter is used here without nullable(), so these keys are read as non-null
        // strings.
        0 -> paymentActionsDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amountCollectedButton = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> amountToCollectButton = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> checkOrderDetailsButton = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> completeDeliveryButton = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> completeDeliveryDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> customerNotes = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> directions = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> call = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> doneButton = StringAdapter.fromJson(reader, customScalarAdapters)
        10 -> dropoffInstructions = StringAdapter.fromJson(reader, customScalarAdapters)
        11 -> navigateToBranchButton = StringAdapter.fromJson(reader, customScalarAdapters)
        12 -> navigateToBranchDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        13 -> navigateToDropOffButton = StringAdapter.fromJson(reader, customScalarAdapters)
        14 -> navigateToPickUpButton = StringAdapter.fromJson(reader, customScalarAdapters)
        // nextAction is a nested object. obj() opens and closes its braces around
        // LabelledTextAdapter, which fills the fields inside.
        15 -> nextAction = LabelledTextAdapter.obj().fromJson(reader, customScalarAdapters)
        16 -> orderDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        17 -> orderNumber = StringAdapter.fromJson(reader, customScalarAdapters)
        18 -> pay = StringAdapter.fromJson(reader, customScalarAdapters)
        19 -> pending = StringAdapter.fromJson(reader, customScalarAdapters)
        20 -> pickUpOrderButton = StringAdapter.fromJson(reader, customScalarAdapters)
        21 -> pickupInstructions = StringAdapter.fromJson(reader, customScalarAdapters)
        22 -> deliveredActionQuestions = StringAdapter.fromJson(reader, customScalarAdapters)
        23 -> deliveredActionPositiveButtons = StringAdapter.fromJson(reader, customScalarAdapters)
        24 -> deliveredActionNegativeButtons = StringAdapter.fromJson(reader, customScalarAdapters)
        25 -> rateButton = StringAdapter.fromJson(reader, customScalarAdapters)
        26 -> ratingActionButton = StringAdapter.fromJson(reader, customScalarAdapters)
        27 -> ratingDescription = StringAdapter.fromJson(reader, customScalarAdapters)
        28 -> ratingQuestion = StringAdapter.fromJson(reader, customScalarAdapters)
        29 -> ratingSkipButton = StringAdapter.fromJson(reader, customScalarAdapters)
        30 -> sendOrderButton = StringAdapter.fromJson(reader, customScalarAdapters)
        // chat, tooltip, staticLabels and ratings follow the same pattern with TitleAdapter,
        // HighlightAdapter, PinLabelsAdapter and SectionAdapter, and none of them is wrapped in
        // nullable().
        31 -> chat = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
        32 -> items = StringAdapter.fromJson(reader, customScalarAdapters)
        33 -> costWithVatText = StringAdapter.fromJson(reader, customScalarAdapters)
        34 -> tooltip = HighlightAdapter.obj().fromJson(reader, customScalarAdapters)
        35 -> staticLabels = PinLabelsAdapter.obj().fromJson(reader, customScalarAdapters)
        36 -> ratings = SectionAdapter.obj().fromJson(reader, customScalarAdapters)
        // nullable() returns null when the value is a JSON null. pickupGuide can therefore be null
        // either because the key was absent or because it was explicitly null.
        37 -> pickupGuide = ConfirmationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Gets the same nullable handling as pickupGuide, with ConfirmationModalAdapter reading
        // the non-null case.
        38 -> dropoffGuide = ConfirmationModalAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // paymentActionsTitle sits last at index 39 even though paymentActionsDescription is
        // first, because indices follow list position rather than field meaning.
        39 -> paymentActionsTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every !! throws a NullPointerException if its key never appeared, so a response lacking
    // orderNumber, for example, fails here instead of producing an OrderDetails with a gap. If a
    // key appeared twice, the later value has already overwritten the earlier one.
    return CaltaVanDetailsQuery.OrderDetails(
      paymentActionsDescription = paymentActionsDescription!!,
      amountCollectedButton = amountCollectedButton!!,
      amountToCollectButton = amountToCollectButton!!,
      checkOrderDetailsButton = checkOrderDetailsButton!!,
      completeDeliveryButton = completeDeliveryButton!!,
      completeDeliveryDescription = completeDeliveryDescription!!,
      customerNotes = customerNotes!!,
      directions = directions!!,
      call = call!!,
      doneButton = doneButton!!,
      dropoffInstructions = dropoffInstructions!!,
      navigateToBranchButton = navigateToBranchButton!!,
      navigateToBranchDescription = navigateToBranchDescription!!,
      navigateToDropOffButton = navigateToDropOffButton!!,
      navigateToPickUpButton = navigateToPickUpButton!!,
      nextAction = nextAction!!,
      orderDescription = orderDescription!!,
      orderNumber = orderNumber!!,
      pay = pay!!,
      pending = pending!!,
      pickUpOrderButton = pickUpOrderButton!!,
      pickupInstructions = pickupInstructions!!,
      deliveredActionQuestions = deliveredActionQuestions!!,
      deliveredActionPositiveButtons = deliveredActionPositiveButtons!!,
      deliveredActionNegativeButtons = deliveredActionNegativeButtons!!,
      rateButton = rateButton!!,
      ratingActionButton = ratingActionButton!!,
      ratingDescription = ratingDescription!!,
      ratingQuestion = ratingQuestion!!,
      ratingSkipButton = ratingSkipButton!!,
      sendOrderButton = sendOrderButton!!,
      chat = chat!!,
      items = items!!,
      costWithVatText = costWithVatText!!,
      tooltip = tooltip!!,
      staticLabels = staticLabels!!,
      ratings = ratings!!,
      pickupGuide = pickupGuide,
      dropoffGuide = dropoffGuide,
      paymentActionsTitle = paymentActionsTitle!!
    )
  }

  /**
   * Writes the forty name/value pairs in list order into an object the caller has already opened,
   * and never begins or ends that object itself.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CaltaVanDetailsQuery.OrderDetails) {
    // Each pair is a writer.name call followed by the value adapter. The two must stay adjacent,
    // because a value belongs to the name written just before it.
    writer.name("paymentActionsDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentActionsDescription)

    writer.name("amountCollectedButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.amountCollectedButton)

    writer.name("amountToCollectButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.amountToCollectButton)

    writer.name("checkOrderDetailsButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.checkOrderDetailsButton)

    writer.name("completeDeliveryButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.completeDeliveryButton)

    writer.name("completeDeliveryDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.completeDeliveryDescription)

    writer.name("customerNotes")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerNotes)

    writer.name("directions")
    StringAdapter.toJson(writer, customScalarAdapters, value.directions)

    writer.name("call")
    StringAdapter.toJson(writer, customScalarAdapters, value.call)

    writer.name("doneButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.doneButton)

    writer.name("dropoffInstructions")
    StringAdapter.toJson(writer, customScalarAdapters, value.dropoffInstructions)

    writer.name("navigateToBranchButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.navigateToBranchButton)

    writer.name("navigateToBranchDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.navigateToBranchDescription)

    writer.name("navigateToDropOffButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.navigateToDropOffButton)

    writer.name("navigateToPickUpButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.navigateToPickUpButton)

    writer.name("nextAction")
    // Nested values reuse the same obj()-wrapped adapters as fromJson, so reading and writing
    // share one shape for nextAction.
    LabelledTextAdapter.obj().toJson(writer, customScalarAdapters, value.nextAction)

    writer.name("orderDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderDescription)

    writer.name("orderNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderNumber)

    writer.name("pay")
    StringAdapter.toJson(writer, customScalarAdapters, value.pay)

    writer.name("pending")
    StringAdapter.toJson(writer, customScalarAdapters, value.pending)

    writer.name("pickUpOrderButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.pickUpOrderButton)

    writer.name("pickupInstructions")
    StringAdapter.toJson(writer, customScalarAdapters, value.pickupInstructions)

    writer.name("deliveredActionQuestions")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveredActionQuestions)

    writer.name("deliveredActionPositiveButtons")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveredActionPositiveButtons)

    writer.name("deliveredActionNegativeButtons")
    StringAdapter.toJson(writer, customScalarAdapters, value.deliveredActionNegativeButtons)

    writer.name("rateButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.rateButton)

    writer.name("ratingActionButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingActionButton)

    writer.name("ratingDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingDescription)

    writer.name("ratingQuestion")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingQuestion)

    writer.name("ratingSkipButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.ratingSkipButton)

    writer.name("sendOrderButton")
    StringAdapter.toJson(writer, customScalarAdapters, value.sendOrderButton)

    writer.name("chat")
    // chat, tooltip, staticLabels and ratings are written without nullable(), matching the
    // required reads in fromJson.
    TitleAdapter.obj().toJson(writer, customScalarAdapters, value.chat)

    writer.name("items")
    StringAdapter.toJson(writer, customScalarAdapters, value.items)

    writer.name("costWithVatText")
    StringAdapter.toJson(writer, customScalarAdapters, value.costWithVatText)

    writer.name("tooltip")
    HighlightAdapter.obj().toJson(writer, customScalarAdapters, value.tooltip)

    writer.name("staticLabels")
    PinLabelsAdapter.obj().toJson(writer, customScalarAdapters, value.staticLabels)

    writer.name("ratings")
    SectionAdapter.obj().toJson(writer, customScalarAdapters, value.ratings)

    writer.name("pickupGuide")
    // For a null pickupGuide, nullable() writes a JSON null under the key instead of skipping it,
    // so the key is always present in the output.
    ConfirmationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pickupGuide)

    writer.name("dropoffGuide")
    // dropoffGuide is handled like pickupGuide, with ConfirmationModalAdapter writing the non-null
    // case.
    ConfirmationModalAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.dropoffGuide)

    writer.name("paymentActionsTitle")
    // Writing paymentActionsTitle last keeps the output order identical to RESPONSE_NAMES.
    StringAdapter.toJson(writer, customScalarAdapters, value.paymentActionsTitle)
  }

}
