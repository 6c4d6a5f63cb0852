package lorvabex.client.home

/** DashboardFragment2's top schemes: its 401 handling (SettingsSessionErrorHandlerCompat). */
typealias TopSchemesRetryPolicy = SettingsSessionErrorHandlerCompat
