package com.soltetix.textsms.messaging.feature.launcher.databases

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.launcher.util.getVersionName
import launcher.AppLauncherDao
import launcher.HomeScreenGridDao
import launcher.RecentAppsDao

@Database(
    entities = [AppLauncher::class, HomeScreenGrid::class, RecentApps::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppsDatabase : RoomDatabase() {

    abstract fun getAppDao(): AppLauncherDao
    abstract fun getGroupDao(): HomeScreenGridDao
    abstract fun getShortcutDao(): RecentAppsDao

    companion object {

        @JvmStatic
        var instance: AppsDatabase? = null

        fun getDatabase(context: Context): AppsDatabase {
            val DATABASE_VERSION_NAME =
                getVersionName(context = context)

            if (instance == null) {
                synchronized(AppsDatabase::class) {
                    // A thread that waited on the lock sees the first thread's instance here and
                    // does not build a second one.
                    if (instance == null) {
                        // The file name embeds the app's version name, so each app version opens
                        // its own database file and rows from earlier versions are not read.
                        instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppsDatabase::class.java,
                            "launchermodule${getVersionName(context = context)}.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
