// Stand-in for the Zendesk Support SDK's service types (com.zendesk.service, Zendesk's own
// repository, not served by Maven Central or Google): the callback the support screens' view
// models hand to the request and upload providers, and the error it reports.
package com.zendesk.service

/** What a failed provider call reports. */
class ErrorResponse(val reason: String?)

/** Answer of a provider call, delivered on the main thread. */
abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}
