/*
 * Builds a fresh ExifInterface over the held stream on every read() call and returns its integer
 * orientation constant.
 */
package app.media

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** Reads the EXIF orientation code of an image stream; an image without the tag reads as normal. */
class ExifOrientationReader(private val stream: InputStream) {
    fun read(): Int = ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
