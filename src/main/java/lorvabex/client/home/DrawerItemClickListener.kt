package lorvabex.client.home

/** DashboardFragment2's drawer rows: the same handling as SettingsMenuClickListener. */
typealias DrawerItemClickListener = SettingsMenuClickListener
