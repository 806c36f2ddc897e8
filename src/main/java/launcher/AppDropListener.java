/*
 * Callback that receives an app launcher dropped at point x, y.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher;

public interface AppDropListener {
  void onAppDropped(final float x, final float y, final AppLauncher app);
}
