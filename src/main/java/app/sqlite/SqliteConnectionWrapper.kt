package app.sqlite

import app.sql.SqlUtils
import app.sql.SqliteConnection
import app.sql.SqliteStatement
import app.sqlitedb.SqliteDatabase

internal class SqliteConnectionWrapper(
    val db: SqliteDatabase,
) : SqliteConnection {

    override fun close() {
        db.close()
    }

    override fun isInTransaction(): Boolean = db.inTransaction()

    override fun prepare(sql: String): SqliteStatement {
        // Preparing on a closed database fails at once with the misuse code rather than reaching
        // the underlying database.
        if (!db.isOpen) {
            // 21 is SQLite's SQLITE_MISUSE result code
            SqlUtils.throwSqlError(21, "connection is closed")
        }
        return AppAdState.create(db, sql)
    }
}
