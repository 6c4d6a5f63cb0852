package app.filter

import org.json.JSONObject

/**
 * What the share/bond transaction filter sheet last applied, kept to restore the sheet and to tell
 * whether a new filter differs from the last one (the reset button shows only then).
 */
data class ShareBondsFilter(
    val scripText: String,
    val scripCode: String,
    val scripValid: Boolean,
    val spinnerPosition: Int,
    val member: JSONObject?,
    val memberSelected: Boolean,
    val transCode: ArrayList<Int>,
    val period: String,
    val startDate: String,
    val endDate: String
)
