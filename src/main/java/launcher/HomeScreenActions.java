/*
 * Callbacks for home screen grid items: tap, edit, delete, move and resize each receive the
 * affected item, alongside menu creation, refresh and dismiss events.
 */
package launcher;

import android.view.Menu;

import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem;

public interface HomeScreenActions {
  void onItemTapped(final HomeScreenGridItem item);

  void onCreateMenu(final Menu menu);

  void onItemEdited(final HomeScreenGridItem item);

  void onItemDeleted(final HomeScreenGridItem item);

  void onItemMoved(final HomeScreenGridItem item);

  void onItemResized(final HomeScreenGridItem item);

  void onRefresh();

  void onDismiss();
}
