/*
 * Keeps the recently used apps, one row per package, with app_order giving their place.
 * addRecentApp removes the package's old row, puts the app first, renumbers every row from 0 and
 * writes the whole list back.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps;

import java.util.List;

/**
 * DAO for recent_apps, read in app_order. addRecentApp runs in one transaction in the impl.
 */
public interface RecentAppsDao {
  void insert(final List<RecentApps> recentApps);

  List<RecentApps> getAll();

  void deleteAll();

  void deleteByPackageName(final String packageName);

  // Puts the app first (once per package) and renumbers the others after it.
  default void addRecentApp(final RecentApps recentApp) {
    deleteByPackageName(recentApp.getPackageName());
    final List<RecentApps> apps = getAll();
    // getAll must return a modifiable list. Example: A(0), B(1), C(2); adding B deletes B,
    // prepends it, and gives B(0), A(1), C(2).
    apps.add(0, recentApp);
    for (int i = 0; i < apps.size(); i++) {
      apps.get(i).setOrder(i);
    }
    insert(apps);
  }
}
