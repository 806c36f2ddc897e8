/*
 * Room row for one drawer entry, unique per package through its index, with an icon that Room
 * ignores. launcherIdentifier and bubbleText derive a package/activity key and a fast-scroll
 * letter from the stored fields.
 */
package com.soltetix.textsms.messaging.feature.launcher.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A launchable activity in the app drawer; the drawable is loaded at run time and not stored.
 */
@Keep
@Entity(tableName = "apps", indices = [Index(value = ["package_name"], unique = true)])
data class AppLauncher(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "activity_name") val activityName: String,
    @ColumnInfo(name = "order") val order: Int,
    @ColumnInfo(name = "thumbnail_color") val thumbnailColor: Int,
    @Ignore val drawable: Drawable? = null
) {
    /**
     * For example, package a.b with activity a.b.Main gives "a.b/a.b.Main".
     */
    val launcherIdentifier: String get() = "$packageName/$activityName"

    // The fast scroller's popup: the title's first letter.
    val bubbleText: String? get() = title.firstOrNull()?.uppercase()
}
