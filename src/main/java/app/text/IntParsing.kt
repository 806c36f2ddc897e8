/*
 * Parses a string in a given radix into an Int or a Long. It returns null for empty input, a lone
 * sign, a character that is not a digit in that radix, or overflow. It throws only when the radix
 * is out of range. Both parsers build the value as a negative number, because MIN_VALUE has no
 * positive counterpart, and they negate the result at the end for non-negative input.
 */
package app.text

fun throwInvalidNumber(input: String): Nothing {
    throw NumberFormatException("Invalid number format: '$input'")
}

/**
 * require throws IllegalArgumentException for any radix outside 2..36.
 */
internal fun checkRadix(radix: Int) =
    require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}" }

fun String.toIntOrNull(): Int? = toIntOrNull(radix = 10)

fun String.toIntOrNull(radix: Int): Int? {
    checkRadix(radix)

    var index = 0
    val len = length
    if (len == 0) {
        return null
    }

    val start: Int
    val negative: Boolean
    // limit is the most negative value the accumulator may reach: -MAX_VALUE for unsigned or
    // plus-signed input and MIN_VALUE for minus-signed input.
    val limit: Int
    when (get(index)) {
        '+' -> {
            if (len == 1) {
                return null
            }
            start = index + 1
            negative = false
            limit = -Int.MAX_VALUE
        }

        '-' -> {
            if (len == 1) {
                return null
            }
            start = index + 1
            negative = true
            limit = Int.MIN_VALUE
        }

        else -> {
            start = index
            negative = false
            limit = -Int.MAX_VALUE
        }
    }
    index = start
    var result = 0
    val limitForMaxRadix = -59652323
    // This starts at a fixed first threshold. The first time result drops below it, the threshold
    // is replaced once by limit / radix. After that, dropping below the new value means the next
    // multiplication would overflow, so null is returned.
    var limitBeforeMul = limitForMaxRadix
    while (index < len) {
        val digit = Character.digit(get(index), radix)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) {
                return null
            }
        }
        result *= radix
        // This tests result - digit < limit without letting result - digit underflow. For
        // "2147483648" the value after multiplying is -2147483640, and limit + 8 is -2147483639,
        // so the parse returns null. With a leading "-", limit + 8 is -2147483640 and the parse
        // yields Int.MIN_VALUE.
        if (result < limit + digit) {
            return null
        }
        result -= digit
        index++
    }
    // Negating is safe because limit keeps a non-negative result at -MAX_VALUE or above.
    return if (negative) {
        result
    } else {
        -result
    }
}

fun String.toLongOrNull(): Long? = toLongOrNull(radix = 10)

/**
 * This uses the same negative accumulation and two-step overflow threshold as the Int parser, with
 * Long limits.
 */
fun String.toLongOrNull(radix: Int): Long? {
    checkRadix(radix)

    var index = 0
    val len = length
    if (len == 0) {
        return null
    }

    val start: Int
    val negative: Boolean
    val limit: Long
    when (get(index)) {
        '+' -> {
            if (len == 1) {
                return null
            }
            start = index + 1
            negative = false
            limit = -Long.MAX_VALUE
        }

        '-' -> {
            if (len == 1) {
                return null
            }
            start = index + 1
            negative = true
            limit = Long.MIN_VALUE
        }

        else -> {
            start = index
            negative = false
            limit = -Long.MAX_VALUE
        }
    }
    index = start
    var result: Long = 0
    val limitForMaxRadix = -256204778801521550
    var limitBeforeMul = limitForMaxRadix
    while (index < len) {
        val digit = Character.digit(get(index), radix)
        if (digit < 0) {
            return null
        }
        if (result < limitBeforeMul) {
            if (limitBeforeMul != limitForMaxRadix) {
                return null
            }
            limitBeforeMul = limit / radix
            if (result < limitBeforeMul) {
                return null
            }
        }
        result *= radix
        if (result < limit + digit) {
            return null
        }
        result -= digit
        index++
    }
    return if (negative) {
        result
    } else {
        -result
    }
}
