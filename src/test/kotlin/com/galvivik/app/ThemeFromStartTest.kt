/*
 * Measures the theme change by taking a screenshot of the window and averaging one background
 * pixel's colour channels. It reads that value before and after choosing Dark in the theme
 * settings.
 */
package com.galvivik.app

import android.graphics.BitmapFactory
import android.graphics.Color
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** [P] From the app's start: choosing the dark theme in settings redraws the app in dark colours. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    // Brightness (0..255) of the background near the bottom of the screen.
    private fun StartDriver.backgroundBrightness(): Int {
        val bmp = BitmapFactory.decodeFile(screenshot("target/screenshots/theme.png").path)
        // A pixel centred horizontally, 40 px above the bottom edge, read as plain background.
        val pixel = bmp.getPixel(bmp.width / 2, bmp.height - 40)
        // The mean of the three channels: white gives 255 and black gives 0.
        return (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
    }

    @Test
    fun theDarkThemeDarkensTheApp() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        app.go("Maybe later", "Settings", "Theme")
        app.waitFor("Dark")
        val light = app.backgroundBrightness()
        app.click("Dark")
        // The light reading was taken before the click. The wait then takes new screenshots until
        // the mean falls below 80.
        assertTrue("light $light", light > 160)
        waitUntil("the dark theme") { app.backgroundBrightness() < 80 }
    }
}
