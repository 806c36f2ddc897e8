package app.text

fun StringBuilder.appendNewline(): StringBuilder = append(System.lineSeparator())

/**
 * Resets the length to zero, so the same builder can be reused without allocating a new one.
 */
fun StringBuilder.clear(): StringBuilder {
    setLength(0)
    return this
}
