/*
 * Keeps the recent-apps list in the recent_apps table: a bulk insert, a single insert through a
 * default method of RecentAppsDao, deletion of all rows or of one package, and a read ordered by
 * app_order. Every method blocks its caller inside DBUtil.performBlocking. Writes run in a write
 * transaction, and getAll runs read-only. Both insert paths share one adapter whose SQL turns an
 * id of 0 into NULL.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class RecentAppsDaoImpl implements RecentAppsDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<RecentApps> __insertionAdapterOfRecentApps;

  public RecentAppsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentApps = new EntityInsertAdapter<RecentApps>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id is 0, and for an integer primary key SQLite then
        // picks a fresh id, so a new entry can pass 0. A non-zero id that already exists is
        // replaced because of OR REPLACE.
        return "INSERT OR REPLACE INTO `recent_apps` (`id`,`title`,`package_name`,`activity_name`,`app_order`,`thumbnail_color`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final RecentApps entity) {
        // The id is a primitive long and can never be null, so the SQL itself maps 0 to NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTitle());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPackageName());
        }
        if (entity.getActivityName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getActivityName());
        }
        // getOrder is written to the app_order column, and getAll sorts by that column.
        statement.bindLong(5, entity.getOrder());
        statement.bindLong(6, entity.getThumbnailColor());
      }
    };
  }

  @Override
  public void insert(final List<RecentApps> recentApps) {
    // The whole list is inserted in one transaction, reusing one prepared statement for every
    // element.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return RecentAppsDaoImpl.this.insertListInTransaction(recentApps, _connection);
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Clears the recent list in a single statement.
      final String _sql = "DELETE FROM recent_apps";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteByPackageName(final String packageName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM recent_apps WHERE package_name = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null packageName binds NULL, and because NULL = NULL is not true in SQL, nothing is
        // deleted.
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, packageName);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<RecentApps> getAll() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Rows come back sorted by app_order ascending; rows with equal order values have no defined
      // order between them.
      final String _sql = "SELECT * FROM recent_apps ORDER BY app_order ASC";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "package_name");
        final int _columnIndexOfActivityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_name");
        final int _columnIndexOfOrder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_order");
        final int _columnIndexOfThumbnailColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thumbnail_color");
        final List<RecentApps> _result = new ArrayList<RecentApps>();
        while (_stmt.step()) {
          final RecentApps _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPackageName;
          if (_stmt.isNull(_columnIndexOfPackageName)) {
            _tmpPackageName = null;
          } else {
            _tmpPackageName = _stmt.getText(_columnIndexOfPackageName);
          }
          final String _tmpActivityName;
          if (_stmt.isNull(_columnIndexOfActivityName)) {
            _tmpActivityName = null;
          } else {
            _tmpActivityName = _stmt.getText(_columnIndexOfActivityName);
          }
          final int _tmpOrder;
          _tmpOrder = (int) (_stmt.getLong(_columnIndexOfOrder));
          final int _tmpThumbnailColor;
          _tmpThumbnailColor = (int) (_stmt.getLong(_columnIndexOfThumbnailColor));
          // Built through the all-arguments constructor, so these arguments must stay in the order
          // of that constructor's parameters.
          _item = new RecentApps(_tmpId,_tmpTitle,_tmpPackageName,_tmpActivityName,_tmpOrder,_tmpThumbnailColor);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void addRecentApp(final RecentApps recentApp) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the default addRecentApp of RecentAppsDao through addRecentAppInTransaction, so all
      // of its steps share one write transaction.
      return RecentAppsDaoImpl.this.addRecentAppInTransaction(recentApp, _connection);
    });
  }

  public final Object insertListInTransaction(final List<RecentApps> recentApps,
      final SQLiteConnection _connection) {
    __insertionAdapterOfRecentApps.insert(_connection, recentApps);
    return null;
  }

  // Runs the interface's default implementation inside the transaction.
  public final Unit addRecentAppInTransaction(final RecentApps recentApp,
      final SQLiteConnection _connection) {
    // Calling addRecentApp on this object would re-enter the override above and loop, so the
    // default is reached through RecentAppsDao.super.
    RecentAppsDao.super.addRecentApp(recentApp);
    return Unit.INSTANCE;
  }

  /**
   * Lists no type converters for the database to supply for this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
