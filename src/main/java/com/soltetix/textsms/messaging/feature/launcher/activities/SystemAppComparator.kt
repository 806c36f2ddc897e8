/*
 * Orders ResolveInfo entries by the FLAG_SYSTEM bit alone, with all other flags masked off.
 */
package com.soltetix.textsms.messaging.feature.launcher.activities

import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import java.util.Comparator

class SystemAppComparator : Comparator<ResolveInfo> {
    // Apps with the system flag (bit 0) are ordered first.
    override fun compare(r1: ResolveInfo, r2: ResolveInfo): Int {
        val flag1 = r1.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM
        val flag2 = r2.activityInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM
        // The arguments are swapped: for a system r1 (1) and a non-system r2 (0), compareValues(0,
        // 1) gives -1, so r1 comes first.
        return compareValues(flag2, flag1)
    }
}
