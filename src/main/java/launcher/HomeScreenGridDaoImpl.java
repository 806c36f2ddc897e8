/*
 * Stores and edits home-screen grid items in the home_screen_grid_items table. Each item has a
 * rectangle (left, top, right, bottom), a page, launch data, an optional icon blob, a docked flag
 * and an optional parent id. Every method blocks its caller inside DBUtil.performBlocking: getAll
 * and countOverlapping run read-only without a transaction, and every write runs in a write
 * transaction. Inserts go through one shared adapter that maps an item to sixteen bound
 * parameters, and getAll maps rows back through the same iconConverter. Two methods run default
 * implementations from HomeScreenGridDao inside a transaction.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.IconBlobConverter;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HomeScreenGridDaoImpl implements HomeScreenGridDao {
  public final RoomDatabase __db;

  public final EntityInsertAdapter<HomeScreenGridItem> __insertionAdapterOfHomeScreenGridItem;

  /**
   * Converts between an item's icon and the bytes in the icon column. The adapter uses it when
   * binding inserts, and getAll uses it when reading rows.
   */
  public final IconBlobConverter iconConverter = new IconBlobConverter();

  public HomeScreenGridDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeScreenGridItem = new EntityInsertAdapter<HomeScreenGridItem>() {
      @Override
      public String createQuery() {
        // OR REPLACE lets an item whose key already exists overwrite the old row instead of
        // failing, so insertAll can also save existing items again. The sixteen placeholders
        // follow the column order that bind fills.
        return "INSERT OR REPLACE INTO `home_screen_grid_items` (`id`,`left`,`top`,`right`,`bottom`,`page`,`package_name`,`activity_name`,`title`,`type`,`class_name`,`widget_id`,`shortcut_id`,`icon`,`docked`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final HomeScreenGridItem entity) {
        // A null id is bound as NULL, which leaves key assignment to the database; insertItem then
        // returns the id the insert produced.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The geometry, page, type and widget id are ints, so they are always bound as numbers and
        // never as NULL.
        statement.bindLong(2, entity.getLeft());
        statement.bindLong(3, entity.getTop());
        statement.bindLong(4, entity.getRight());
        statement.bindLong(5, entity.getBottom());
        statement.bindLong(6, entity.getPage());
        if (entity.getPackageName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getPackageName());
        }
        if (entity.getActivityName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getActivityName());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTitle());
        }
        statement.bindLong(10, entity.getType());
        if (entity.getClassName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getClassName());
        }
        statement.bindLong(12, entity.getWidgetId());
        if (entity.getShortcutId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getShortcutId());
        }
        // When the converter yields null, NULL is stored in the icon column instead of a blob.
        final byte[] _tmp;
        _tmp = iconConverter.toBlob(entity.getIcon());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindBlob(14, _tmp);
        }
        final int _tmp_1;
        // SQLite has no boolean type, so docked is stored as 1 or 0; getAll reads any non-zero
        // value back as true.
        _tmp_1 = entity.getDocked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        // A null parentId is stored as NULL. The parent queries below use = or ==, so they never
        // match such rows.
        if (entity.getParentId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getParentId());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<HomeScreenGridItem> items) {
    // Writes the whole list through the adapter in one write transaction; because of OR REPLACE,
    // items that are already present are overwritten.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return HomeScreenGridDaoImpl.this.insertGridItemsInTransaction(items, _connection);
    });
  }

  @Override
  public int updateTitle(final String newTitle, final long itemId) {
    // The returned number is the count of rows the UPDATE changed, read on the same connection
    // right after step; it is 0 when no row has itemId.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE home_screen_grid_items SET title = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null newTitle sets the title column to NULL.
        if (newTitle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, newTitle);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, itemId);
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the interface's default implementation inside the transaction.
  public final Unit deleteItemInTransaction(final long id, final SQLiteConnection _connection) {
    // Calling deleteItem on this object would re-enter the override below and recurse, so the
    // default is reached through HomeScreenGridDao.super. The Unit return only satisfies the
    // block's result type.
    HomeScreenGridDao.super.deleteItem(id);
    return Unit.INSTANCE;
  }

  @Override
  public void shiftPages(final int fromPage, final int shiftAmount) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Adds shiftAmount to the page of every item strictly after fromPage, and items on fromPage
      // itself stay put. Example: fromPage 2 and shiftAmount 1 turn pages 3 and 4 into 4 and 5,
      // while pages 0 to 2 are unchanged; a negative shiftAmount moves pages down instead.
      final String _sql = "UPDATE home_screen_grid_items SET `page` = `page` + ? WHERE `page` > ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shiftAmount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fromPage);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Empties the whole table in one statement.
      final String _sql = "DELETE FROM home_screen_grid_items";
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
  public List<HomeScreenGridItem> getAll() {
    // The arguments true, false make this a read-only call with no transaction, because the query
    // only reads.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM home_screen_grid_items";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column position is looked up by name once, before the loop. A missing column throws
        // here instead of letting the loop read the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLeft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "left");
        final int _columnIndexOfTop = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "top");
        final int _columnIndexOfRight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "right");
        final int _columnIndexOfBottom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bottom");
        final int _columnIndexOfPage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "page");
        final int _columnIndexOfPackageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "package_name");
        final int _columnIndexOfActivityName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "activity_name");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "class_name");
        final int _columnIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widget_id");
        final int _columnIndexOfShortcutId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shortcut_id");
        final int _columnIndexOfIcon = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon");
        final int _columnIndexOfDocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "docked");
        final int _columnIndexOfParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parent_id");
        final List<HomeScreenGridItem> _result = new ArrayList<HomeScreenGridItem>();
        // Each step advances to the next row, so an empty table yields an empty list rather than
        // null.
        while (_stmt.step()) {
          final HomeScreenGridItem _item;
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final int _tmpLeft;
          // Integer columns come back as long and are cast to int to fit the item's int fields.
          _tmpLeft = (int) (_stmt.getLong(_columnIndexOfLeft));
          final int _tmpTop;
          _tmpTop = (int) (_stmt.getLong(_columnIndexOfTop));
          final int _tmpRight;
          _tmpRight = (int) (_stmt.getLong(_columnIndexOfRight));
          final int _tmpBottom;
          _tmpBottom = (int) (_stmt.getLong(_columnIndexOfBottom));
          final int _tmpPage;
          _tmpPage = (int) (_stmt.getLong(_columnIndexOfPage));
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
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final String _tmpClassName;
          if (_stmt.isNull(_columnIndexOfClassName)) {
            _tmpClassName = null;
          } else {
            _tmpClassName = _stmt.getText(_columnIndexOfClassName);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final String _tmpShortcutId;
          if (_stmt.isNull(_columnIndexOfShortcutId)) {
            _tmpShortcutId = null;
          } else {
            _tmpShortcutId = _stmt.getText(_columnIndexOfShortcutId);
          }
          final byte[] _tmp;
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getBlob(_columnIndexOfIcon);
          }
          // A NULL icon column passes null to the converter, and the converter decides what that
          // becomes.
          final var _tmpIcon = iconConverter.toIcon(_tmp);
          final boolean _tmpDocked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfDocked));
          // Any non-zero stored value counts as docked, which matches the 1 or 0 that the adapter
          // writes.
          _tmpDocked = _tmp_1 != 0;
          final Long _tmpParentId;
          if (_stmt.isNull(_columnIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _stmt.getLong(_columnIndexOfParentId);
          }
          // The item is built with its no-argument constructor and then filled through one setter
          // per column.
          _item = new HomeScreenGridItem();
          _item.setId(_tmpId);
          _item.setLeft(_tmpLeft);
          _item.setTop(_tmpTop);
          _item.setRight(_tmpRight);
          _item.setBottom(_tmpBottom);
          _item.setPage(_tmpPage);
          _item.setPackageName(_tmpPackageName);
          _item.setActivityName(_tmpActivityName);
          _item.setTitle(_tmpTitle);
          _item.setType(_tmpType);
          _item.setClassName(_tmpClassName);
          _item.setWidgetId(_tmpWidgetId);
          _item.setShortcutId(_tmpShortcutId);
          _item.setIcon(_tmpIcon);
          _item.setDocked(_tmpDocked);
          _item.setParentId(_tmpParentId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int countOverlapping(final int left, final int top, final int right, final int bottom,
      final int page) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Counts only the items whose left, top, right, bottom and page all equal the given values,
      // so an item that only partly covers the area is not counted. Example: an item at (0,0,2,2)
      // on page 1 matches the arguments 0,0,2,2,1, but it does not match 1,1,3,3,1.
      final String _sql = "\n    SELECT COUNT(*) FROM home_screen_grid_items \n    WHERE `left` = ? \n    AND top = ? \n    AND `right` = ? \n    AND bottom = ? \n    AND page = ?\n";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, left);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, top);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, right);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, bottom);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, page);
        final int _result;
        // COUNT(*) returns one row, and the else branch falls back to 0 if step yields none.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp;
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateGridItem(final int left, final int top, final int right, final int bottom,
      final int page, final boolean docked, final Long parentId, final long id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Overwrites the position, page, docked flag and parent of one item, matched by id, in a
      // single statement. The eight parameters are bound in placeholder order.
      final String _sql = "UPDATE home_screen_grid_items SET `left` = ?, `top` = ?, `right` = ?, `bottom` = ?, `page` = ?, `docked` = ? , `parent_id` = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, left);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, top);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, right);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, bottom);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, page);
        _argIndex = 6;
        final int _tmp;
        _tmp = docked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 7;
        // Passing null for parentId stores NULL in parent_id.
        if (parentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, parentId);
        }
        _argIndex = 8;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void removeByPackage(final String pkgName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Goes through removeByPackageInTransaction so that the interface's default removal logic
      // runs in this one write transaction.
      return HomeScreenGridDaoImpl.this.removeByPackageInTransaction(pkgName, _connection);
    });
  }

  @Override
  public int updateWidgetId(final int newWidgetId, final long itemId) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE home_screen_grid_items SET widget_id = ? WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newWidgetId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, itemId);
        _stmt.step();
        // Reports how many rows received the new widget id; 0 means that no item has itemId.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insertItem(final HomeScreenGridItem item) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id that insertAndReturnId reports for the insert. For an item with a null
      // id, this is the key the database assigned.
      return HomeScreenGridDaoImpl.this.insertGridItemInTransaction(item, _connection);
    });
  }

  @Override
  public void deleteById(final long id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM home_screen_grid_items WHERE id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void shiftLeft(final long parentId, final int startLeft, final int shiftAmount,
      final Long ignoreId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Adds shiftAmount to the left edge of the items under parentId that start strictly right of
      // startLeft, except the item with ignoreId. Example: siblings at left 1, 3 and 5, with
      // startLeft 2 and shiftAmount 1, end at 1, 4 and 6.
      final String _sql = "UPDATE home_screen_grid_items SET `left` = `left` + ? WHERE parent_id == ? AND `left` > ? AND id != ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shiftAmount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, parentId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, startLeft);
        _argIndex = 4;
        if (ignoreId == null) {
          // NULL would make `id != ?` match no row; generated ids start at 1, so 0 ignores none.
          _stmt.bindLong(_argIndex, 0);
        } else {
          _stmt.bindLong(_argIndex, ignoreId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteByPackageName(final String pkgName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes only the rows that carry this package name themselves. deleteChildrenByPackage
      // must run before this call, because once these rows are gone its subquery finds no parents.
      final String _sql = "DELETE FROM home_screen_grid_items WHERE package_name = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkgName binds NULL, and since = NULL matches no row, such a call deletes nothing.
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkgName);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteChildrenByPackage(final String pkgName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes one level of children: the rows whose parent row has this package name.
      // Grandchildren are not reached, and the parent rows must still exist when this runs.
      final String _sql = "DELETE FROM home_screen_grid_items WHERE parent_id IN (SELECT id FROM home_screen_grid_items WHERE package_name = ?)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkgName);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteItem(final long id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return HomeScreenGridDaoImpl.this.deleteItemInTransaction(id, _connection);
    });
  }

  @Override
  public void deleteByParentId(final long parentId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every direct child of parentId but keeps the parent row itself.
      final String _sql = "DELETE FROM home_screen_grid_items WHERE parent_id = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Runs the interface's default implementation inside the transaction.
  public final Unit removeByPackageInTransaction(final String pkgName,
      final SQLiteConnection _connection) {
    // Calling removeByPackage on this object would re-enter the override and recurse, so the
    // default is invoked through HomeScreenGridDao.super inside the transaction that
    // removeByPackage opened.
    HomeScreenGridDao.super.removeByPackage(pkgName);
    return Unit.INSTANCE;
  }

  public final Long insertGridItemInTransaction(final HomeScreenGridItem item,
      final SQLiteConnection _connection) {
    // The row id reported for the insert is returned boxed as a Long, and insertItem unboxes it
    // into its long result.
    return __insertionAdapterOfHomeScreenGridItem.insertAndReturnId(_connection, item);
  }

  public final Object insertGridItemsInTransaction(final List<HomeScreenGridItem> items,
      final SQLiteConnection _connection) {
    // Inserts every item with the adapter's one prepared statement; the null return only fills the
    // block's result.
    __insertionAdapterOfHomeScreenGridItem.insert(_connection, items);
    return null;
  }

  /**
   * Lists no converter classes for the database to supply, because iconConverter is created
   * directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
