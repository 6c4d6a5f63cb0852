package lorvabex.client.home

/** The objective list's retry policy: the client home's 401 handling (HomeSessionErrorHandler). */
typealias SchemeRetryPolicy = HomeSessionErrorHandler
