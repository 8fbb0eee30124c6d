package app.push

/**
 * Push service a device token comes from; [value] is what is stored as "device_token_provider" and
 * sent to the API as the token type.
 */
enum class PushProvider(val value: String) {
    FIREBASE("firebase"),
    HUAWEI("huawei")
}
