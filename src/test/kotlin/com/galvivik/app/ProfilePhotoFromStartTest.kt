/*
 * Signs up, opens the photo picker from the profile settings, and answers it with a generated
 * JPEG. It then checks the image the backend stores and that removal clears it. The picker's
 * launch is read from the shadow activity and the result is delivered back with receiveResult, so
 * the file must be written before the result is sent.
 */
package com.galvivik.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** From the app's start: a photo picked in the profile settings is prepared and reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilePhotoFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun pickedPhotoIsUploadedToTheProfile() {
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")

        app.click("Settings")
        app.go("Edit profile", "Change profile photo", "Choose photo")

        // The picker answers with a 300 x 200 JPEG.
        val photo = File(app.activity.cacheDir, "picked.jpg")
        // A solid blue 300 x 200 bitmap, so the upload has to be cropped to a square as well as
        // scaled.
        val bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // Compressed as JPEG at quality 90; use closes the stream, so the file is complete before
        // the app reads it.
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The intent the app started for a result; receiveResult takes it to match the pending
        // request.
        val request = shadowOf(app.activity).nextStartedActivityForResult.intent
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        app.waitFor("Profile photo updated.")
        app.waitFor("Replace photo")
        // The backend holds the prepared photo: centre-cropped and scaled to 512 x 512.
        val stored = backend.accountByEmail("asha@example.com")?.photo
        assertNotNull(stored)
        // Decoding the stored bytes proves they form an image, and its size must be 512 x 512
        // after starting from 300 x 200.
        val uploaded = BitmapFactory.decodeByteArray(stored, 0, stored!!.size)
        assertEquals(512, uploaded.width)
        assertEquals(512, uploaded.height)

        // Removing it clears it at the backend too.
        app.click("Remove photo")
        app.waitFor("Choose photo")
        // Waits for the removal to reach the backend, where the stored photo becomes null.
        waitUntil("the photo gone at the backend") { backend.accountByEmail("asha@example.com")?.photo == null }
    }
}
