package app.extensions

/**
 * A server message made ready to show: surrounding blanks dropped, runs of blanks and line breaks
 * joined into one space, and the first letter in upper case ("  mandate  registered\n" ->
 * "Mandate registered").
 */
fun String.formatMessage(): String =
    trim().replace(Regex("\\s+"), " ").replaceFirstChar { it.uppercaseChar() }
