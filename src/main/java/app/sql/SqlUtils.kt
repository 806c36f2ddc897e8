package app.sql

import android.database.SQLException
import androidx.sqlite.SQLiteConnection

/**
 * Prepares [sql], runs the statement once and closes it afterwards.
 */
fun SQLiteConnection.execute(sql: String) {
    // use closes the statement even when run throws, so a failed statement is never left open.
    prepare(sql).use { it.step() }
}

/**
 * Creates and throws an [SQLException] from a [code] and [message].
 *
 * This function will never return normally.
 */
fun throwSqlError(code: Int, message: String?): Nothing {
    // The text reads "Error code: 5, message: busy", or just "Error code: 5" when message is null.
    val sb = StringBuilder()
    sb.append("Error code: $code")
    if (message != null) {
        sb.append(", message: $message")
    }
    throw SQLException(sb.toString())
}
