package util

/** App-wide flags: isDataLoaded is cleared at login so the home screen loads its data again. */
object Globals {
    @JvmField
    var isDataLoaded = false
}
