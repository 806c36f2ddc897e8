/*
 * Lazily creates one shared Room database file, reminders.db, and exposes its ReminderDao.
 */
package com.soltetix.textsms.messaging.feature.aftercall.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.reminder.ReminderDao

abstract class ReminderDatabase : RoomDatabase() {

    abstract fun getReminderDao(): ReminderDao

    companion object {
        @Volatile private var instance: ReminderDatabase? = null

        /**
         * Double-checked locking: the volatile read skips the lock once built, and the recheck
         * inside synchronized stops two threads both building; applicationContext keeps a caller's
         * Activity from being held.
         */
        fun getInstance(context: Context): ReminderDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, ReminderDatabase::class.java, "reminders.db")
                .build().also { instance = it }
        }
    }
}
