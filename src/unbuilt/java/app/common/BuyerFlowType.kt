package app.common

/** Which order flow the buyer is in: the normal one or the chat-based one (feature flag variant). */
enum class BuyerFlowType {
    NORMAL_FLOW,
    CHAT_BASED_FLOW
}
