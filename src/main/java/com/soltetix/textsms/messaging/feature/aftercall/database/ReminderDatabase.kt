package com.soltetix.textsms.messaging.feature.aftercall.database

import androidx.room.RoomDatabase
import app.reminder.ReminderDao

abstract class ReminderDatabase : RoomDatabase() {

    /**
     * Abstract, so the concrete database implementation supplies the ReminderDao.
     */
    abstract fun getReminderDao(): ReminderDao

    companion object
}
