package lorvabex.client.home

/** The popular-funds request's retry policy: the client home's 401 handling (HomeSessionErrorHandlerCompat). */
typealias ApiEndpoints = HomeSessionErrorHandlerCompat
