package com.prilaria.butler.ui.model

import com.google.gson.JsonElement
import com.prilaria.butler.data.api.model.AiSuggestionSelectedDto
import com.prilaria.butler.data.api.model.ButlerAiSheetDto
import com.prilaria.butler.data.api.model.ButlerChatRequestType
import com.prilaria.butler.data.api.model.ButlerInitResponse
import com.prilaria.butler.data.api.model.ButlerPollResponse
import com.prilaria.butler.data.api.model.ButlerPollResponseType
import com.prilaria.butler.data.api.model.CartItemDto
import com.prilaria.butler.data.api.model.ClientChatMessageDto
import com.prilaria.butler.data.api.model.ErrorMessageDto
import com.prilaria.butler.data.api.model.LocationDto
import com.prilaria.butler.data.api.model.LocationTypeDto
import com.prilaria.butler.data.api.model.OrderSummaryDto
import com.prilaria.butler.data.api.model.ResolveLocationDto
import com.prilaria.butler.data.api.model.RestoreOrderDto
import com.prilaria.butler.data.api.model.ServerChatMessageDto
import com.prilaria.butler.data.api.model.StatusMessageDto
import com.prilaria.butler.data.api.model.SuggestionBillDto
import com.prilaria.butler.data.api.model.SuggestionChipDto
import com.prilaria.butler.data.api.model.UpdateCartRequestDto
import com.prilaria.butler.data.api.model.UpdateLocationRequestDto
import app.di2.DependencyProvider

/**
 * A single shared Gson instance from the dependency provider is used for all serialization and
 * parsing in this file.
 */
val gson = DependencyProvider.gson

fun ButlerInitResponse.toUiModel(): ButlerInitData =
	ButlerInitData(
		title = this.title,
		description = this.description,
		suggestionItems = this.suggestionBills.toSuggestionBillUiModelList()
	)

fun ButlerAiSheetDto.toUiModel(): ButlerAiSheetData =
	ButlerAiSheetData(
		title = this.title,
		description = this.description,
		ctaLabel = this.ctaLabel,
		sampleBills = this.sampleBills.toSuggestionBillUiModelList()
	)

/**
 * Only the visible message is kept; prompt and itemRank are dropped when a selected suggestion is
 * shown as a plain chat message.
 */
fun ClientMessage.AiSuggestionSelected.toChatMessage(): ClientMessage.Chat =
	ClientMessage.Chat(this.message)

/**
 * Each client message is paired with its request type and serialized to a JSON tree, so the type
 * sent always matches the payload shape.
 */
fun ClientMessage.toRequestTypeAndDataJson(): Pair<ButlerChatRequestType, JsonElement> =
	when (this) {
		is ClientMessage.Chat -> ButlerChatRequestType.CLIENT_CHAT_MESSAGE to gson.toJsonTree(this.toDto())
		is ClientMessage.AiSuggestionSelected -> ButlerChatRequestType.AI_SUGGESTION_SELECTED to gson.toJsonTree(this.toDto())
		is ClientMessage.UpdateCart -> ButlerChatRequestType.UPDATE_CART to gson.toJsonTree(this.toDto())
		is ClientMessage.UpdateLocation -> ButlerChatRequestType.UPDATE_LOCATION to gson.toJsonTree(this.toDto())
		is ClientMessage.RestoreOrder -> ButlerChatRequestType.RESTORE_ORDER to gson.toJsonTree(this.toDto())
	}

fun List<SuggestionChipDto>.toSuggestionChipUiModelList(): List<SuggestionChipItem> =
	map { chip -> SuggestionChipItem(label = chip.title, prompt = chip.promptValue, isPrimary = chip.isPrimary) }

/**
 * Maps a poll response to a server message by its type; every branch passes chatInputHint through
 * so the input hint follows each reply.
 */
fun ButlerPollResponse.toUiModel(): ServerMessage =
	when (this.type) {
		ButlerPollResponseType.STATUS_MESSAGE -> {
			// The raw data payload is parsed into the DTO that matches the poll type, so each type
			// reads the same data field with a different shape.
			val dto = gson.fromJson(this.data, StatusMessageDto::class.java)
			ServerMessage.Status(
				message = dto.message,
				chatInputHint = this.chatInputHint
			)
		}
		ButlerPollResponseType.SERVER_CHAT_MESSAGE -> {
			val dto = gson.fromJson(this.data, ServerChatMessageDto::class.java)
			ServerMessage.Chat(
				message = dto.message,
				suggestions = dto.suggestions?.toSuggestionChipUiModelList(),
				chatInputHint = this.chatInputHint
			)
		}
		ButlerPollResponseType.ORDER_SUMMARY -> {
			val dto = gson.fromJson(this.data, OrderSummaryDto::class.java)
			ServerMessage.OrderSummary(
				chatInputHint = chatInputHint,
				serviceDetails = ServiceDetails(serviceId = dto.serviceDetails.serviceId),
				message = dto.message,
				title = dto.title,
				priceTitle = dto.priceDetail.title,
				version = dto.version,
				orderNotes = dto.notes,
				pickupLocation = dto.pickUpLocation.toUiModel(),
				deliveryLocation = dto.dropLocation.toUiModel(),
				orderAmount = "${dto.priceDetail.price}",
				struckAmount = "${dto.priceDetail.struckPrice}",
				orderItems = dto.items.toCartItemUiModelList(),
				currency = dto.priceDetail.currency,
				estimationLabel = dto.priceDetail.title,
				orderDescription = dto.orderDescription.orEmpty()
			)
		}
		ButlerPollResponseType.RESOLVE_LOCATION -> {
			val dto = gson.fromJson(this.data, ResolveLocationDto::class.java)
			ServerMessage.ResolveLocation(
				chatInputHint = this.chatInputHint,
				message = dto.message,
				title = dto.title,
				suggestions = dto.suggestions?.toSuggestionChipUiModelList(),
				location = dto.location?.toUiModel(),
				locationType = dto.locationType.toUiModel(),
				description = dto.description,
				distance = dto.distance
			)
		}
		ButlerPollResponseType.ERROR_MESSAGE -> {
			val dto = gson.fromJson(this.data, ErrorMessageDto::class.java)
			ServerMessage.Error(
				chatInputHint = this.chatInputHint,
				message = dto.message
			)
		}
	}

/**
 * The location type enums map one to one in both directions, and the when expression has no else
 * branch. Adding a value on either side will fail to compile until it is mapped.
 */
fun LocationTypeDto.toUiModel(): LocationType =
	when (this) {
		LocationTypeDto.PICK_UP -> LocationType.PICK_UP
		LocationTypeDto.DROP_OFF -> LocationType.DROP_OFF
	}

fun LocationDto.toUiModel(): Location =
	Location(
		title = this.displayName,
		address = this.address,
		lat = this.lat,
		lng = this.lng,
		isUserLocation = this.isUserLocation
	)

fun ClientMessage.AiSuggestionSelected.toDto(): AiSuggestionSelectedDto = AiSuggestionSelectedDto(
	message = this.prompt,
	itemRank = this.itemRank
)

// The server prompt, when present, is sent instead of the visible message
fun ClientMessage.Chat.toDto(): ClientChatMessageDto = ClientChatMessageDto(
	message = this.serverPrompt.takeUnless { it.isNullOrEmpty() } ?: this.message
)

/**
 * Every feedback option starts unselected.
 */
fun List<String>.toQuickFeedbackModel(): List<FeedbackSuggestionItem> = this.map {
	FeedbackSuggestionItem(
		text = it,
		isSelected = false
	)
}

fun List<SuggestionBillDto>.toSuggestionBillUiModelList(): List<SuggestionItem> = map {
	SuggestionItem(
		label = it.title,
		prompt = it.promptValue,
		iconUrl = it.iconUrl
	)
}

fun ClientMessage.UpdateCart.toDto(): UpdateCartRequestDto = UpdateCartRequestDto(
	items = this.items.map {
		CartItemDto(
			name = it.name,
			quantity = it.quantity,
			size = it.size,
			notes = it.notes,
			displayName = it.displayName
		)
	}
)

fun List<CartItemDto>.toCartItemUiModelList(): List<OrderItem> =
	this.map {
		// A null displayName becomes an empty string.
		OrderItem(
			name = it.name,
			size = it.size,
			notes = it.notes,
			quantity = it.quantity,
			displayName = it.displayName.orEmpty()
		)
	}

/**
 * A null address is sent as an empty string, because the DTO address is filled with orEmpty.
 */
fun Location.toDto(): LocationDto = LocationDto(
	lat = this.lat,
	lng = this.lng,
	address = this.address.orEmpty(),
	displayName = this.title,
	isUserLocation = this.isUserLocation
)

fun LocationType.toDto(): LocationTypeDto =
	when (this) {
		LocationType.PICK_UP -> LocationTypeDto.PICK_UP
		LocationType.DROP_OFF -> LocationTypeDto.DROP_OFF
	}

fun ClientMessage.UpdateLocation.toDto(): UpdateLocationRequestDto = UpdateLocationRequestDto(
	locationType = this.locationType.toDto(),
	location = this.location.toDto()
)

fun ClientMessage.RestoreOrder.toDto(): RestoreOrderDto = RestoreOrderDto(
	version = this.version
)
