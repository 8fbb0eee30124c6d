package resource

/** The loading flag of an [Resource.Idle] state, as the order flow's collectors read it. */
val Resource.Idle<*>.value: Boolean get() = isLoading
val Resource.Idle<*>.data: Boolean get() = isLoading

/** The result of a [Resource.Success]. */
val <T> Resource.Success<T>.value: T get() = data

/** What went wrong in a [Resource.Error]. */
val Resource.Error<*>.value: Any? get() = message
val Resource.Error<*>.data: Any? get() = message
