/*
 * Defines a Room database with tables for launcher apps, home screen grid items and recent apps,
 * and hands out one shared instance built on first request; callers reach the data through its
 * three DAOs.
 */
package com.soltetix.textsms.messaging.feature.launcher.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.launcher.IconBlobConverter
import app.launcher.util.versionName
import com.soltetix.textsms.messaging.feature.launcher.models.AppLauncher
import com.soltetix.textsms.messaging.feature.launcher.models.HomeScreenGridItem
import com.soltetix.textsms.messaging.feature.launcher.models.RecentApps
import launcher.AppLauncherDao
import launcher.HomeScreenGridDao
import launcher.RecentAppsDao

@Database(
    entities = [AppLauncher::class, HomeScreenGridItem::class, RecentApps::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(IconBlobConverter::class)
abstract class AppsDatabase : RoomDatabase() {

    abstract fun getAppDao(): AppLauncherDao
    abstract fun getHomeScreenGridDao(): HomeScreenGridDao
    abstract fun getRecentAppsDao(): RecentAppsDao

    companion object {

        @JvmStatic
        @Volatile
        var instance: AppsDatabase? = null

        fun getDatabase(context: Context): AppsDatabase {
            // The first null check skips the lock once the database exists; the second, inside the
            // lock, keeps two threads that both passed the first check from each building a
            // database.
            if (instance == null) {
                synchronized(AppsDatabase::class) {
                    if (instance == null) {
                        // Only the application context is kept, and context.versionName is
                        // appended to the file name, so a different value opens a separate
                        // database file.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppsDatabase::class.java,
                            "launchermodule${context.versionName}.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
