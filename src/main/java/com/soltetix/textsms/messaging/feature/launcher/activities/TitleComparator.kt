/*
 * Orders AppLauncher items by the natural order of their titles using compareValues; equal titles
 * compare as 0.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import java.util.Comparator

class TitleComparator : Comparator<AppLauncher> {
    override fun compare(a: AppLauncher, b: AppLauncher): Int {
        return compareValues(a.title, b.title)
    }
}
