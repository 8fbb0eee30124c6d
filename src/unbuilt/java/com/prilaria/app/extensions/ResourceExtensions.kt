package com.prilaria.app.extensions

import resource.Resource

/** The data of a successful result; null while idle or loading and on error. */
fun <T> Resource<T>.getResourceData(): T? = (this as? Resource.Success<T>)?.data
