package app.text

/**
 * Appends the values in argument order; with no arguments the builder is returned unchanged.
 */
fun StringBuilder.appendAll(vararg value: String): StringBuilder {
    for (s in value) append(s)
    return this
}
