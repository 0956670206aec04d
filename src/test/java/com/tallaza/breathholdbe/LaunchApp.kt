/*
 * Starts the app once under native graphics and waits until the seeded categories exist. It then
 * prints every visible non-blank text and saves a PNG of the whole window to target/screen.png.
 * The test passes when at least one text is shown.
 */
package com.tallaza.breathholdbe

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app (README: "Start the app"): prints the texts on its screen and saves target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        waitUntil("seeded database") { runOnIo { db().categoryDao.getAll().size } == 6 }
        val root = activity.window.decorView.rootView
        val shown = texts(root)
        println("Screen texts: $shown")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(shown.isNotEmpty())
    }
}
