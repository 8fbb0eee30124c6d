/*
 * Base for request bodies, carrying a string map of extra information that defaults to empty.
 */
package com.prilaria.data.repo.models

abstract class BaseRequestBody(
    val additionalInfo: Map<String, String> = emptyMap()
)
