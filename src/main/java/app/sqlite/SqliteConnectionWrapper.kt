/*
 * Adapts a SupportSQLiteDatabase to the SQLiteConnection interface: close and transaction state go
 * straight to the database, and prepare refuses to create statements once the database is closed.
 */
package app.sqlite

import androidx.room.driver.SupportSQLiteStatement
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.throwSQLiteException

internal class SqliteConnectionWrapper(
    val db: SupportSQLiteDatabase,
) : SQLiteConnection {

    override fun close() {
        db.close()
    }

    fun isInTransaction(): Boolean = db.inTransaction()

    override fun prepare(sql: String): SQLiteStatement {
        if (!db.isOpen) {
            // 21 is SQLite's SQLITE_MISUSE result code
            throwSQLiteException(21, "connection is closed")
        }
        return SupportSQLiteStatement.create(db, sql)
    }
}
