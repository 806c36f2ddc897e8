/*
 * Storage contract for launcher apps: bulk insert a list, and delete every app of one package.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher;

import java.util.List;

public interface AppLauncherDao {
  void insertApps(final List<AppLauncher> apps);

  void deleteAppsByPackageName(final String packageName);
}
