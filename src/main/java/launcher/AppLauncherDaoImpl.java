/*
 * Room data access for the apps table: it saves launcher apps with INSERT OR REPLACE and deletes
 * them by package name. Each public method blocks the calling thread while DBUtil.performBlocking
 * runs its work as a write transaction on the shared RoomDatabase. The insert adapter built in the
 * constructor turns each AppLauncher into one bound statement.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher;

import java.util.Collections;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.DBUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AppLauncherDaoImpl implements AppLauncherDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<AppLauncher> __insertionAdapterOfAppLauncher;

  public AppLauncherDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppLauncher = new EntityInsertAdapter<AppLauncher>() {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with an existing row replaces that row instead
        // of failing, so saving an app again overwrites it.
        return "INSERT OR REPLACE INTO `apps` (`id`,`title`,`package_name`,`activity_name`,`order`,`thumbnail_color`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final AppLauncher entity) {
        // A null id is bound as NULL so the database can assign the key; the parameter positions 1
        // to 6 must follow the column list in the query.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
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
        // order and thumbnailColor are primitives that cannot be null, so they are bound directly.
        statement.bindLong(5, entity.getOrder());
        statement.bindLong(6, entity.getThumbnailColor());
      }
    };
  }

  @Override
  public void insertApps(final List<AppLauncher> apps) {
    // The arguments false, true ask for a writable call inside a transaction, so the whole list is
    // written as one unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return AppLauncherDaoImpl.this.insertAppsInTransaction(apps, _connection);
    });
  }

  @Override
  public void deleteAppsByPackageName(final String packageName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM apps WHERE package_name = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null package name binds NULL, and because NULL = NULL is never true in SQL, that call
        // deletes no row.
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

  public final Object insertAppsInTransaction(final List<AppLauncher> apps,
      final SQLiteConnection _connection) {
    __insertionAdapterOfAppLauncher.insert(_connection, apps);
    return null;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
