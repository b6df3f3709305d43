/*
 * Turns a photo picked by Uri into a square 512 x 512 JPEG in the app cache for use as a profile
 * picture. prepare opens the Uri several times: for its byte length, then its bounds, then the
 * sampled pixels, then its EXIF orientation. Failed checks throw with user-facing messages. The
 * decoded bitmap is turned upright, center-cropped, scaled and compressed, and the intermediate
 * bitmaps are recycled before the file is returned.
 */
package app.settings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.media.ExifOrientationReader
import java.io.File
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

internal class ProfilePhotoPreparer(
    private val viewModel: AiSettingsViewModel,
    private val uri: Uri
) {
    fun prepare(): File {
        val context = viewModel.appContextHolder.context
        val maxBytes = 8L * 1024L * 1024L
        val contentResolver = context.contentResolver
        val length = contentResolver.openAssetFileDescriptor(uri, "r")?.use { descriptor ->
            descriptor.length
        } ?: -1L
        // An unknown length (-1 when no descriptor is returned) skips this limit, but the pixel
        // checks below still apply.
        require(length <= maxBytes || length < 0) {
            "Choose a photo that is 8 MB or smaller."
        }

        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, bounds)
        }

        val sourceWidth = bounds.outWidth
        val sourceHeight = bounds.outHeight
        // If the bounds could not be read, these sizes stay below 128 and the photo is rejected
        // here.
        require(sourceWidth >= 128 && sourceHeight >= 128) {
            "Choose a photo that is at least 128 x 128 pixels."
        }
        // Widened to Long so that a huge width times height cannot overflow Int before the
        // comparison.
        require(sourceWidth.toLong() * sourceHeight <= 40_000_000L) {
            "This photo is too large to process safely."
        }

        val decodeBounds = BitmapFactory.Options().apply {
            var sampleSize = 1
            // Doubles the sample size until the longer side fits within 2048; for example, 6000 x
            // 4000 goes 1, then 2, then 4, decoding about 1500 x 1000.
            while (max(sourceWidth / sampleSize, sourceHeight / sampleSize) > 2048) {
                sampleSize *= 2
            }
            inSampleSize = sampleSize
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }

        val decoded = contentResolver.openInputStream(uri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeBounds)
        } ?: error("The selected photo could not be read.")

        // Any failure reading EXIF falls back to normal orientation, so an unreadable tag never
        // blocks the photo.
        val orientation = contentResolver.openInputStream(uri)?.use { stream ->
            runCatching {
                ExifOrientationReader(stream).read()
            }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        val oriented = decoded.applyProfilePhotoOrientation(orientation)

        val side = min(oriented.width, oriented.height)
        // Centers the square on the longer axis; for example, 1500 x 1000 gives side 1000, left
        // 250, top 0.
        val left = (oriented.width - side) / 2
        val top = (oriented.height - side) / 2
        val cropped = Bitmap.createBitmap(oriented, left, top, side, side)
        val output = Bitmap.createScaledBitmap(cropped, 512, 512, true)
        val file = File(context.cacheDir, "profile-${UUID.randomUUID()}.jpg")

        file.outputStream().use { stream ->
            check(output.compress(Bitmap.CompressFormat.JPEG, 88, stream)) {
                "The selected photo could not be prepared."
            }
        }
        // Some entries can be the same object (orientation returns the receiver when no transform
        // applies), so duplicates are dropped to recycle each bitmap once.
        listOf(decoded, oriented, cropped, output)
            .distinctBy { System.identityHashCode(it) }
            .forEach(Bitmap::recycle)
        return file
    }
}

// Turns the bitmap upright according to its EXIF orientation code.
private fun Bitmap.applyProfilePhotoOrientation(orientation: Int): Bitmap {
    val matrix = Matrix()
    when (orientation) {
        2 -> matrix.setScale(-1f, 1f)
        3 -> matrix.setRotate(180f)
        4 -> matrix.setScale(1f, -1f)
        5 -> {
            matrix.setRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        6 -> matrix.setRotate(90f)
        7 -> {
            matrix.setRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        8 -> matrix.setRotate(-90f)
        else -> return this
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
