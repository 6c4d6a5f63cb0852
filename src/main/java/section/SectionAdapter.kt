package section

/** The dashboard's section list (DashboardFragment2): the client home's DashboardAdapter. */
typealias SectionAdapter = app.dashboard2.DashboardAdapter
