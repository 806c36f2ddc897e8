/*
 * Hosts a LanguageAdapter in a RecyclerView inside a started MainActivity. Tapping the second row
 * must report position 1 to the listener and record "fr" as the selected language. That row's
 * background must switch to the selected drawable while the first keeps the unselected one. The
 * file also defines laidOut, which the other screen tests use to create list rows.
 */
package com.soltetix.textsms.messaging.screens

import aftercall.LanguageData
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltetix.textsms.messaging.Robo
import com.soltetix.textsms.messaging.feature.language.LanguageAdapter
import com.soltetix.textsms.messaging.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resources.R

@RunWith(RobolectricTestRunner::class)
class LanguageAdapterTest {
    @Test
    fun aTappedRowIsHighlightedAndReported() {
        val host = Robo.start(Intent(Robo.context, MainActivity::class.java))
        val clicked = mutableListOf<Int>()
        val adapter = LanguageAdapter(host, object : LanguageAdapter.LanguageClickListener {
            override fun onLanguageClick(position: Int) { clicked += position }
        })
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        adapter.submitList(listOf(
            LanguageData(R.drawable.ic_radio_on, "English", "English", "en"),
            LanguageData(R.drawable.ic_radio_on, "Français", "French", "fr"),
        ))
        // Lays the list out again on each call, so rows rebound after the click are read with
        // their new backgrounds.
        val rows = { list.laidOut(); (0 until list.childCount).map { list.getChildAt(it) } }

        rows()[1].performClick()

        assertEquals(listOf(1), clicked)
        assertEquals("fr", adapter.selectedLanguage)
        val backgrounds = rows().map { shadowOf(it.background).createdFromResId }
        assertEquals(listOf(R.drawable.languageUnselectedBackground, R.drawable.languageSelectedBackground), backgrounds)
    }
}

/** Lays the list out as a window would, so its rows exist. */
fun View.laidOut() {
    // An exact 1080 by 1920 size gives the view room for its rows without a window.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}
