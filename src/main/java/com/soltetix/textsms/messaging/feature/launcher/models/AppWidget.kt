package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep

/**
 * A widget chosen in the widget picker, handed to AppWidgetListener.
 */
@Keep
class AppWidget
