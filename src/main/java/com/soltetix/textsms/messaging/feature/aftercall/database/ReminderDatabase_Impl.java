/*
 * Room database implementation for the single reminders table at version 1. The open delegate
 * creates the table and the master table that holds the identity string. On open it checks that
 * the live table matches the expected columns and starts the invalidation tracker. There are no
 * type converters, auto-migrations or foreign keys, and the DAO is created lazily with
 * double-checked locking.
 */
package com.soltetix.textsms.messaging.feature.aftercall.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import app.reminder.ReminderDao;
import app.reminder.ReminderDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Room's implementation of ReminderDatabase: one table, `reminders`, as ReminderDaoImpl reads and writes it. */
public final class ReminderDatabase_Impl extends ReminderDatabase {
    public volatile ReminderDao reminderDao;

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // The version and identity string are compared with what is stored in room_master_table,
        // where the same string is written below. A mismatch with an existing file is treated by
        // Room as a changed schema.
        return new RoomOpenDelegate(1, "5b7420f5080677c5f9d21f0fe54766ec", "5b7420f5080677c5f9d21f0fe54766ec") {
            @Override
            public void createAllTables(SQLiteConnection db) {
                // All five columns are NOT NULL, and id uses AUTOINCREMENT, so SQLite does not
                // reuse ids of deleted rows.
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `time` INTEGER NOT NULL, `color` INTEGER NOT NULL, `mobileNumber` TEXT NOT NULL)");
                SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single identity row, however often the tables are
                // created.
                SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b7420f5080677c5f9d21f0fe54766ec')");
            }

            @Override
            public void dropAllTables(SQLiteConnection db) {
                // Only reminders is dropped; room_master_table is left in place.
                SQLite.execSQL(db, "DROP TABLE IF EXISTS `reminders`");
            }

            @Override
            public void onCreate(SQLiteConnection db) {
            }

            @Override
            public void onOpen(SQLiteConnection db) {
                // Attaches the tracker to this connection, so observers of reminders are told
                // about writes.
                ReminderDatabase_Impl.this.internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SQLiteConnection db) {
                // Drops FTS sync triggers before a migration; this schema defines no FTS table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SQLiteConnection db) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                // The arguments are name, type, not-null, primary key position (1 for id, 0
                // otherwise), default value and created-from.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                columns.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                columns.put("mobileNumber", new TableInfo.Column("mobileNumber", "TEXT", true, 0, null, 1));
                // No foreign keys or indices are expected, so an index added to the live table
                // makes validation fail.
                TableInfo expected = new TableInfo("reminders", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "reminders");
                // A failed check returns the expected and found schema text for Room's error
                // message.
                if (!expected.equals(found)) {
                    return new RoomOpenDelegate.ValidationResult(false, "reminders(com.soltetix.textsms.messaging.feature.aftercall.database.Reminder).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public void clearAllTables() {
        // The false flag says the schema has no foreign keys to account for while clearing.
        super.performClear(false, "reminders");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only reminders is observed.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "reminders");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return new HashMap<>();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public ReminderDao getReminderDao() {
        // Fast path without locking once the DAO exists; the volatile field makes the published
        // object visible to other threads.
        if (reminderDao != null) {
            return reminderDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check build
            // only one DAO.
            if (reminderDao == null) {
                reminderDao = new ReminderDaoImpl(this);
            }
            return reminderDao;
        }
    }
}
