/*
 * Drives the app from its launcher activity to the screen it settles on, then records that screen.
 * start() turns the network on and launches the app. It follows up to ten started intents through
 * Robo and stops at the first one with no component, which it prints as a request to the host
 * instead of starting it. After giving background work time to settle, it prints the visible texts
 * that texts() finds. Finally it lays the decor view out at 1080 by 1920 and draws it into a PNG.
 */
package com.soltetix.textsms.messaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): does the host's part only. Starts the manifest's MAIN/LAUNCHER
 * activity, follows each activity the app starts, then prints where it lands and writes a PNG of
 * that screen to target/start-screen.png. Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Robo.online(true)
        var activity = Robo.launch()
        println("started: ${activity.javaClass.name}")
        // Ten hops at most, so an app that keeps starting activities cannot keep the walk going
        // forever.
        for (hop in 0 until 10) {
            val next = Robo.next(activity) ?: break
            // Only an explicit intent names an activity of this app to start. An implicit one is
            // printed as the host's job and ends the walk.
            if (next.component == null) {
                println("app asked the host for: ${next.action} ${next.dataString ?: ""}")
                break
            }
            activity = Robo.start(next)
            println("started: ${activity.javaClass.name}")
        }
        // Lets work the app handed to background threads (image and animation loading) finish.
        repeat(20) { Thread.sleep(50); Robo.idle() }
        val root = activity.window.decorView
        println("landed on: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        // Exact measure and layout specs fix the view tree at the bitmap's size, so draw fills the
        // whole 1080 by 1920 bitmap.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // Bitmap.compress ignores the quality value for PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    /**
     * Collects non-blank texts depth-first, in child order. A view that is INVISIBLE or GONE drops
     * its whole subtree, and a TextView whose text is blank adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
