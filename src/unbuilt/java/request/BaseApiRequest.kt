package request

/**
 * Common parent of the API request bodies (ApiCreateTransactionRequest); holds no fields.
 */
abstract class BaseApiRequest
