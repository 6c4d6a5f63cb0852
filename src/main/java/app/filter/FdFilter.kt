package app.filter

import org.json.JSONObject

/** What the FD transaction filter sheet last applied (as ShareBondsFilter, with a scheme instead of a scrip). */
data class FdFilter(
    val schemeText: String,
    val schemeName: String,
    val schemeValid: Boolean,
    val spinnerPosition: Int,
    val member: JSONObject?,
    val memberSelected: Boolean,
    val period: String,
    val startDate: String,
    val endDate: String
)
