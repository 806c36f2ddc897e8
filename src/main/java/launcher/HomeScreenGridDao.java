/*
 * Stores the home screen's grid items, each with a left/top/right/bottom cell rectangle, a page, a
 * docked flag and an optional parentId. An item that holds others is the parentId of those others,
 * so removal deletes the children before the item itself. The default methods are the only places
 * here where two calls must go together, and they call only abstract members of this interface.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem;

import java.util.List;

/**
 * DAO for home_screen_grid_items. The default methods run in one transaction in the impl.
 */
public interface HomeScreenGridDao {
  void insertAll(final List<HomeScreenGridItem> items);

  long insertItem(final HomeScreenGridItem item);

  List<HomeScreenGridItem> getAll();

  int updateTitle(final String newTitle, final long itemId);

  int updateWidgetId(final int newWidgetId, final long itemId);

  void updateGridItem(final int left, final int top, final int right, final int bottom,
      final int page, final boolean docked, final Long parentId, final long id);

  void shiftPages(final int fromPage, final int shiftAmount);

  void shiftLeft(final long parentId, final int startLeft, final int shiftAmount,
      final Long ignoreId);

  int countOverlapping(final int left, final int top, final int right, final int bottom,
      final int page);

  void deleteAll();

  void deleteById(final long id);

  void deleteByParentId(final long parentId);

  void deleteByPackageName(final String pkgName);

  void deleteChildrenByPackage(final String pkgName);

  // Removes the item and the items inside it.
  default void deleteItem(final long id) {
    // Deleting by parent before the item means a child never outlives its parent row, even for a
    // moment, inside the transaction.
    deleteByParentId(id);
    deleteById(id);
  }

  // Children first: their parents are found by the package before the parents are deleted.
  default void removeByPackage(final String pkgName) {
    deleteChildrenByPackage(pkgName);
    deleteByPackageName(pkgName);
  }
}
