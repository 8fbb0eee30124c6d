package app.graphql




import com.apollographql.apollo3.api.Operation
import app.graphql.input.OrderStatus2

// This file is an excerpt: part 6 of 8 of the class MediaInfoAdapter. It holds nested data types for
// chat, next action, ratings, order and order details.
// Used here, declared in other parts:
//   class Details
//   class DropoffGuide
//   class PickupGuide
//   class StaticLabels2
//   class Support
//   class Tooltip
class MediaInfoAdapter: Operation<MediaInfoAdapter.Data2> {
  /**
   * As a data class, equality and copy cover only the title.
   */
  data class Chat(
    val title: String
  )

  /**
   * Both fields are required Strings, so a next action always carries a description and a label.
   */
  data class NextAction(
    val description: String,
    val label: String
  )

  data class Ratings(
    val header: String,
    val name: String
  )

  /**
   * The details field may be null while id, status and support are required, so an order can exist
   * without its details.
   */
  data class Order1(
    val details: Details?,
    val id: String,
    val status: OrderStatus2,
    val support: Support
  )

  /**
   * Every label here is non-null and must be present to build the object; only pickupGuide and
   * dropoffGuide may be null, so code reading them has to handle their absence.
   */
  data class OrderDetails(
    val paymentActionsDescription: String,
    val amountCollectedButton: String,
    val amountToCollectButton: String,
    val checkOrderDetailsButton: String,
    val completeDeliveryButton: String,
    val completeDeliveryDescription: String,
    val customerNotes: String,
    val directions: String,
    val call: String,
    val doneButton: String,
    val dropoffInstructions: String,
    val navigateToBranchButton: String,
    val navigateToBranchDescription: String,
    val navigateToDropOffButton: String,
    val navigateToPickUpButton: String,
    val nextAction: NextAction,
    val orderDescription: String,
    val orderNumber: String,
    val pay: String,
    val pending: String,
    val pickUpOrderButton: String,
    val pickupInstructions: String,
    val deliveredActionQuestions: String,
    val deliveredActionPositiveButtons: String,
    val deliveredActionNegativeButtons: String,
    val rateButton: String,
    val ratingActionButton: String,
    val ratingDescription: String,
    val ratingQuestion: String,
    val ratingSkipButton: String,
    val sendOrderButton: String,
    val chat: Chat,
    val items: String,
    val costWithVatText: String,
    val tooltip: Tooltip,
    val staticLabels: StaticLabels2,
    val ratings: Ratings,
    val pickupGuide: PickupGuide?,
    val dropoffGuide: DropoffGuide?,
    val paymentActionsTitle: String
  )
}
