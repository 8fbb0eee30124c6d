/*
 * Generic class with no members; it carries only its type parameter.
 */
package com.renvelia.base

class Response<T>
