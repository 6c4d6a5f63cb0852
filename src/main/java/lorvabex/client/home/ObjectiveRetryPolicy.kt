package lorvabex.client.home

/** DashboardFragment2's objective list: its 401 handling (SettingsSessionErrorHandler). */
typealias ObjectiveRetryPolicy = SettingsSessionErrorHandler
