package com.soltetix.textsms.messaging

import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import org.robolectric.Robolectric

/** The device's SMS store as the host would serve it: an SQLite table behind content://sms. */
class SmsStore : ContentProvider() {
    /**
     * create(null) opens an in-memory database, so each provider instance starts with an empty
     * table.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, body TEXT, date INTEGER)")
    }

    override fun onCreate() = true
    /**
     * The URI is ignored: every query reads the one table, with the projection, selection,
     * arguments and sort order passed through.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("sms", p, s, a, null, null, o)
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = db.delete("sms", s, a)
    /**
     * Writes the row but always returns null instead of a row URI.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null.also { db.insert("sms", null, values) }
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    override fun getType(uri: Uri) = null

    companion object {
        /** Rows of (thread, address, body, date); by default threads 1 (two messages) and 2 (one). */
        fun install(rows: List<Array<Any>> = listOf(arrayOf(1L, "+100", "lunch at noon", 1000L),
            arrayOf(1L, "+100", "see you", 3000L), arrayOf(2L, "+200", "invoice attached", 2000L))): SmsStore =
            Robolectric.setupContentProvider(SmsStore::class.java, "sms").apply {
                // Each row destructures by position as thread, address, body and date; the casts
                // throw if a type differs, such as an Int date instead of a Long.
                rows.forEach { (t, a, b, d) ->
                    insert(Uri.parse("content://sms"), ContentValues().apply {
                        put("thread_id", t as Long); put("address", a as String); put("body", b as String); put("date", d as Long)
                    })
                }
            }
    }
}
