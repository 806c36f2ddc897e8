package com.soltetix.textsms.messaging.feature.launcher.models

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * An app the user opened recently; an id of 0 is stored as a new row.
 */
@Keep
@Entity(tableName = "recent_apps", indices = [Index(value = ["package_name"], unique = true)])
data class RecentApps(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "package_name") val packageName: String,
    @ColumnInfo(name = "activity_name") val activityName: String,
    @ColumnInfo(name = "app_order") var order: Int,
    @ColumnInfo(name = "thumbnail_color") val thumbnailColor: Int
)
