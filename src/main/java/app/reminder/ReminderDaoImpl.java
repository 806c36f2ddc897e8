/*
 * Implements ReminderDao over a Room database and its reminders table. The constructor builds
 * three statement adapters once; each holds its SQL and binds a Reminder's fields by position.
 * insert, update and delete pass these adapters to DBUtil.performSuspending as write transactions
 * through small helper methods. The read methods prepare their own SELECT, map each row back into
 * a Reminder by column name, and close the statement in finally. observeReminders runs the same
 * query as getAllReminders but wraps it in a Flow that re-runs whenever the reminders table
 * changes.
 */
package app.reminder;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.soltetix.textsms.messaging.feature.aftercall.database.Reminder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import androidx.room.coroutines.FlowUtil;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

public final class ReminderDaoImpl implements ReminderDao {
    /**
     * Every suspending call and the observed flow run against this database.
     */
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    public ReminderDaoImpl(RoomDatabase __db) {
        database = __db;
        // The positional bind order in bindReminder must match the column list in createQuery: id,
        // title, time, color, mobileNumber.
        insertAdapter = new EntityInsertAdapter() {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved Reminder built with id 0
                // is inserted with a NULL id instead of 0. Any other id is written as given, and
                // OR REPLACE overwrites an existing row with that id instead of failing.
                return "INSERT OR REPLACE INTO `reminders` (`id`,`title`,`time`,`color`,`mobileNumber`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bindReminder(statement, (Reminder) obj);
            }

            public void bindReminder(SQLiteStatement statement, Reminder reminder) {
                statement.bindLong(1, reminder.getId());
                // A null title, and below a null mobileNumber, is stored as SQL NULL through
                // bindNull.
                if (reminder.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, reminder.getTitle());
                }
                statement.bindLong(3, reminder.getTime());
                statement.bindLong(4, reminder.getColor());
                if (reminder.getMobileNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, reminder.getMobileNumber());
                }
            }
        };
        // Only the id is bound, so a Reminder whose other fields are stale still deletes the row
        // that has its id.
        deleteAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            public String createQuery() {
                return "DELETE FROM `reminders` WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bindReminder(statement, (Reminder) obj);
            }

            public void bindReminder(SQLiteStatement statement, Reminder reminder) {
                statement.bindLong(1, reminder.getId());
            }
        };
        updateAdapter = new EntityDeleteOrUpdateAdapter() {
            @Override
            public String createQuery() {
                // id is both set and matched: parameter 1 writes it and parameter 6 selects the
                // row, both from getId(), so the key stays the same. If no row has that id,
                // nothing changes. OR ABORT makes a constraint failure throw and undo this
                // statement.
                return "UPDATE OR ABORT `reminders` SET `id` = ?,`title` = ?,`time` = ?,`color` = ?,`mobileNumber` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, Object obj) {
                bindReminder(statement, (Reminder) obj);
            }

            public void bindReminder(SQLiteStatement statement, Reminder reminder) {
                statement.bindLong(1, reminder.getId());
                if (reminder.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, reminder.getTitle());
                }
                statement.bindLong(3, reminder.getTime());
                statement.bindLong(4, reminder.getColor());
                if (reminder.getMobileNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, reminder.getMobileNumber());
                }
                // This binds the WHERE id, so it must stay the sixth and last parameter.
                statement.bindLong(6, reminder.getId());
            }
        };
    }

    @Override
    public Object insertReminder(final Reminder reminder, Continuation<? super Long> continuation) {
        // Runs as a write (not read-only) inside a transaction. The result is the row id reported
        // by insertAndReturnId, for example 7 for a first-time reminder given id 0.
        return DBUtil.performSuspending(database, false, true, connection -> insertAndReturnId(reminder, connection), continuation);
    }

    @Override
    public Object updateReminder(final Reminder reminder, Continuation<? super Unit> continuation) {
        // Uses the same write-transaction path as insert and delegates to updateInTransaction.
        return DBUtil.performSuspending(database, false, true, connection -> updateInTransaction(reminder, connection), continuation);
    }

    @Override
    public Object deleteReminder(final Reminder reminder, Continuation<? super Unit> continuation) {
        // Uses the same write-transaction path and delegates to deleteInTransaction, which matches
        // on id alone.
        return DBUtil.performSuspending(database, false, true, connection -> deleteInTransaction(reminder, connection), continuation);
    }

    @Override
    public Flow<List<Reminder>> observeReminders() {
        // The table-name array tells Room which table's changes re-run the query, and each re-run
        // emits a new list ordered by time ascending. Passing false means the block is not wrapped
        // in a transaction.
        return FlowUtil.createFlow(this.database, false, new String[]{"reminders"}, connection -> {
            SQLiteStatement _stmt = connection.prepare("SELECT * FROM reminders ORDER BY time ASC");
            try {
                // Columns are looked up by name because the query uses SELECT *. A missing column
                // throws here instead of reading the wrong index.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileNumber");
                List<Reminder> _result = new ArrayList<>();
                while (_stmt.step()) {
                    int id;
                    // id is read as a long and narrowed to int for the Reminder constructor, and
                    // color is handled the same way.
                    id = (int) _stmt.getLong(_columnIndexOfId);
                    String title;
                    // isNull is checked first so that a NULL title comes back as null instead of
                    // being read as text.
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        title = null;
                    } else {
                        title = _stmt.getText(_columnIndexOfTitle);
                    }
                    long time;
                    time = _stmt.getLong(_columnIndexOfTime);
                    int color;
                    color = (int) _stmt.getLong(_columnIndexOfColor);
                    String mobileNumber;
                    if (_stmt.isNull(_columnIndexOfMobileNumber)) {
                        mobileNumber = null;
                    } else {
                        mobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
                    }
                    _result.add(new Reminder(id, title, time, color, mobileNumber));
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws.
                _stmt.close();
            }
        });
    }

    @Override
    public Object getNextReminder(long currentTime, Continuation<? super Reminder> continuation) {
        // Runs read-only and outside a transaction, since this is a single SELECT.
        return DBUtil.performSuspending(database, true, false, connection -> {
            // time > ? is strict: with reminders at 100 and 200 and a currentTime of 100, the row
            // at 200 is returned. LIMIT 1 after ORDER BY time ASC picks the earliest remaining
            // reminder.
            SQLiteStatement _stmt = connection.prepare("SELECT * FROM reminders WHERE time > ? ORDER BY time ASC LIMIT 1");
            try {
                _stmt.bindLong(1, currentTime);
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileNumber");
                // Stays null when no reminder is later than currentTime, and that null becomes the
                // suspend result.
                Reminder _result = null;
                if (_stmt.step()) {
                    int id = (int) _stmt.getLong(_columnIndexOfId);
                    String title = null;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        title = null;
                    } else {
                        title = _stmt.getText(_columnIndexOfTitle);
                    }
                    long time = _stmt.getLong(_columnIndexOfTime);
                    int color = (int) _stmt.getLong(_columnIndexOfColor);
                    String mobileNumber = null;
                    if (!_stmt.isNull(_columnIndexOfMobileNumber)) {
                        mobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
                    }
                    _result = new Reminder(id, title, time, color, mobileNumber);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    @Override
    public Object getAllReminders(Continuation<? super List<Reminder>> continuation) {
        // Uses the same row mapping as observeReminders but runs once and returns a snapshot. An
        // empty table yields an empty ArrayList, not null.
        return DBUtil.performSuspending(database, true, false, connection -> {
            SQLiteStatement _stmt = connection.prepare("SELECT * FROM reminders ORDER BY time ASC");
            try {
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                int _columnIndexOfMobileNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileNumber");
                List<Reminder> _result = new ArrayList<>();
                while (_stmt.step()) {
                    int id;
                    id = (int) _stmt.getLong(_columnIndexOfId);
                    String title;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        title = null;
                    } else {
                        title = _stmt.getText(_columnIndexOfTitle);
                    }
                    long time;
                    time = _stmt.getLong(_columnIndexOfTime);
                    int color;
                    color = (int) _stmt.getLong(_columnIndexOfColor);
                    String mobileNumber;
                    if (_stmt.isNull(_columnIndexOfMobileNumber)) {
                        mobileNumber = null;
                    } else {
                        mobileNumber = _stmt.getText(_columnIndexOfMobileNumber);
                    }
                    _result.add(new Reminder(id, title, time, color, mobileNumber));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, continuation);
    }

    /**
     * Each helper runs on the connection that performSuspending supplies. This one returns the
     * inserted row's id as a Long.
     */
    public final Long insertAndReturnId(Reminder entity, SQLiteConnection connection) {
        return insertAdapter.insertAndReturnId(connection, entity);
    }

    /**
     * handle runs the UPDATE for this entity. Unit is returned because the suspend signature
     * expects a Unit result.
     */
    public final Unit updateInTransaction(Reminder entity, SQLiteConnection connection) {
        updateAdapter.handle(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * handle runs the DELETE bound to this entity's id.
     */
    public final Unit deleteInTransaction(Reminder entity, SQLiteConnection connection) {
        deleteAdapter.handle(connection, entity);
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Reminder> emptyReminderList() {
        return Collections.EMPTY_LIST;
    }
}
