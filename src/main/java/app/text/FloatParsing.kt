/*
 * Checks that a string has the shape of a decimal or hexadecimal floating point literal before the
 * platform float and double parsers see it, so the OrNull functions can return null for input the
 * check rejects. isValidFloat makes one pass over an inclusive [startIndex, endIndex] window that
 * starts trimmed of whitespace. It takes an optional sign, then either a hex mantissa that needs a
 * p exponent, or a decimal mantissa and fraction, NaN or Infinity. Last come an optional exponent
 * and one f or d suffix.
 */
package app.text

/**
 * Screens this string for the shape of a decimal or hexadecimal floating point literal
 * (optional surrounding whitespace, sign, exponent and `f`/`d` type suffix) or a
 * `NaN`/`Infinity` literal before it is parsed.
 */
internal fun String.isValidFloat(): Boolean {
    fun isDecimalDigit(char: Char): Boolean = char - '0' in 0..9 // is [0-9]

    // Case is folded by lowercaseChar, so 'A'..'F' pass as well as 'a'..'f'.
    fun isHexDigit(char: Char): Boolean =
        char - '0' in 0..9 || // is [0-9]
            char.lowercaseChar() - 'a' in 0..5 // is [a-f]

    // startIndex moves forward as each part of the literal is consumed, and endIndex stays fixed
    // once trailing whitespace is cut; both bounds are inclusive.
    var startIndex = 0
    // For an empty string this is -1, so the first emptiness check returns false.
    var endIndex = length - 1
    var isHexadecimal = false

    // skip leading whitespace
    while (startIndex <= endIndex && this[startIndex] <= ' ') {
        startIndex++
    }

    // is empty
    if (startIndex > endIndex) {
        return false
    }

    // skip trailing whitespace
    while (endIndex > startIndex && this[endIndex] <= ' ') {
        // The loop stops at startIndex, so at least one non-whitespace character remains in the
        // window.
        endIndex--
    }

    // remove leading optional unary operator
    if (this[startIndex] == '+' || this[startIndex] == '-') {
        // A lone "+" or "-" leaves startIndex past endIndex and is rejected just below.
        startIndex++
    }

    // is empty
    if (startIndex > endIndex) {
        return false
    }

    // check for HEX(Double|Float) string value
    if (this[startIndex] == '0') {
        val indexAfterZero = startIndex + 1
        // a lone zero
        if (indexAfterZero > endIndex) {
            // "0" and "-0" are accepted here without any further checks.
            return true
        }
        // A leading zero not followed by x or X, as in "0.5", falls through to the decimal branch
        // with startIndex still on the zero.
        if (this[indexAfterZero].lowercaseChar() == 'x') {
            startIndex += 2

            var endIndexHexadecimal = startIndex
            while (endIndexHexadecimal <= endIndex && isHexDigit(this[endIndexHexadecimal])) {
                endIndexHexadecimal++
            }
            val hasMantissa = startIndex != endIndexHexadecimal

            // For "0x1.8p3" the mantissa "1", the dot and the fraction "8" are consumed, leaving
            // startIndex on 'p'. "0x" and "0x.p1" become -1.
            startIndex = if (endIndexHexadecimal <= endIndex) {
                var hasFraction = false
                if (this[endIndexHexadecimal] == '.') {
                    endIndexHexadecimal++
                    var endIndexFractional = endIndexHexadecimal
                    while (endIndexFractional <= endIndex && isHexDigit(this[endIndexFractional])) {
                        endIndexFractional++
                    }
                    hasFraction = endIndexHexadecimal != endIndexFractional
                    endIndexHexadecimal = endIndexFractional
                }
                if (hasMantissa || hasFraction) endIndexHexadecimal else -1
            } else {
                // a hexadecimal value needs a binary exponent
                -1
            }

            // This also rejects hex digits that run to the end, such as "0x1A", because they leave
            // no room for the p exponent.
            if (startIndex == -1 || startIndex > endIndex) {
                return false
            }
            // This flag makes the exponent step below require 'p' instead of 'e'.
            isHexadecimal = true
        }
    }

    if (!isHexadecimal) {
        var endIndexMantissa = startIndex
        while (endIndexMantissa <= endIndex && isDecimalDigit(this[endIndexMantissa])) {
            endIndexMantissa++
        }
        val hasMantissa = startIndex != endIndexMantissa

        // All digits up to the end, as in "123", put startIndex past endIndex and the value is
        // accepted at the later check.
        if (endIndexMantissa > endIndex) {
            startIndex = endIndexMantissa
        } else {
            var hasFraction = false
            if (this[endIndexMantissa] == '.') {
                val startIndexFractional = endIndexMantissa + 1
                startIndex = startIndexFractional
                while (startIndex <= endIndex && isDecimalDigit(this[startIndex])) {
                    startIndex++
                }
                hasFraction = startIndexFractional != startIndex
            } else {
                startIndex = endIndexMantissa
            }

            // Only a window with no digits at all reaches the literal test. For "-Infinity" the
            // window after the sign is exactly 8 characters, indexOf finds the literal at
            // startIndex, and the match is case-sensitive, so "nan" fails.
            if (!hasMantissa && !hasFraction) {
                // is "NaN" or "Infinity" literal
                val literal = if (endIndex == startIndex + 2) { // 2 == "NaN".length - 1
                    "NaN"
                } else if (endIndex == startIndex + 7) { // 7 == "Infinity".length - 1
                    "Infinity"
                } else {
                    null
                }
                startIndex =
                    if (literal == null || indexOf(literal, startIndex, ignoreCase = false) != startIndex) {
                        -1
                    } else {
                        endIndex + 1
                    }
            }
        }

        if (startIndex == -1) {
            return false
        }
        if (startIndex > endIndex) {
            return true
        }
    }

    // startIndex now sits on the first character after the number body.
    var exponentIndex = startIndex + 1
    val charAtIndexExponent = this[startIndex].lowercaseChar()
    // Without an exponent, only a decimal value may continue, and only with a single f or d as its
    // last character. "1.5f" passes and "1.5fx" fails.
    if (charAtIndexExponent != (if (isHexadecimal) 'p' else 'e')) {
        // only a single type suffix may follow a decimal value
        return !isHexadecimal &&
            (charAtIndexExponent == 'f' || charAtIndexExponent == 'd') &&
            exponentIndex > endIndex
    }

    if (exponentIndex > endIndex) {
        return false
    }

    // A sign in the exponent is skipped. "1e+" then has nothing left and is rejected.
    if (this[exponentIndex] == '+' || this[exponentIndex] == '-') {
        exponentIndex = startIndex + 2

        if (exponentIndex > endIndex) {
            return false
        }
    }

    while (exponentIndex <= endIndex && isDecimalDigit(this[exponentIndex])) {
        exponentIndex++
    }

    // An exponent that runs to the end, as in "1e10", is accepted.
    if (exponentIndex > endIndex) {
        return true
    }

    // Exactly one character may follow the exponent digits, and it must be a type suffix, as in
    // "0x1p-2d".
    if (exponentIndex == endIndex) {
        val suffix = this[exponentIndex].lowercaseChar()
        return suffix == 'f' || suffix == 'd'
    }

    return false
}

/**
 * The catch also turns any NumberFormatException that toFloat throws for a screened string into
 * null.
 */
fun String.toFloatOrNull(): Float? = try {
    if (isValidFloat()) this.toFloat() else null
} catch (e: NumberFormatException) {
    null
}

fun String.toDoubleOrNull(): Double? = try {
    if (isValidFloat()) this.toDouble() else null
} catch (e: NumberFormatException) {
    null
}
