/*
 * Callback that is invoked with the AppWidget chosen when a widget is selected.
 */
package launcher;

import com.soltetix.textsms.messaging.feature.launcher.models.AppWidget;

public interface AppWidgetListener {
  void onWidgetSelected(final AppWidget appWidget);
}
