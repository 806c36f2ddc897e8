package com.soltetix.textsms.messaging.conversations

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import org.robolectric.Robolectric

/** The device's SMS store as the host would serve it: an SQLite table behind content://sms. */
class SmsStore : ContentProvider() {
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER)")
    }

    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("sms", p, s, a, null, null, o)
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("sms", s, a)
    override fun insert(uri: Uri, values: ContentValues?) = null.also { db.insert("sms", null, values) }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri) = null

    companion object {
        /** Threads 1 (two messages) and 2 (one). */
        fun install(): SmsStore = Robolectric.setupContentProvider(SmsStore::class.java, "sms").apply {
            listOf(arrayOf(1, 1, "+100", "lunch at noon", 1000), arrayOf(2, 1, "+100", "see you", 3000),
                arrayOf(3, 2, "+200", "invoice attached", 2000)).forEach { (id, t, a, b, d) ->
                insert(Uri.parse("content://sms"), ContentValues().apply {
                    put("_id", id as Int); put("thread_id", t as Int); put("address", a as String); put("body", b as String); put("date", d as Int)
                })
            }
        }
    }
}
