/*
 * Runs one of several deferred actions through a no-argument function, chosen by kind and applied
 * to target. Most kinds start view model work, clear pending navigation, submit a query or launch
 * a media picker and return Unit. Kind 3 returns a cached value instead. Kind 4 decodes an image
 * from a BitmapDecoder. A bounds pass over a peeked buffer finds the size and mime type, and EXIF
 * orientation is read from a second peek. Sample size, density scaling and bitmap config are then
 * chosen before the final decode consumes the buffer. Source read errors are held by
 * CatchingSource and rethrown after each pass.
 */
package app.nav

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.lifecycle.viewModelScope

import activity.PickerLauncher
import app.expense.ui.IncomeViewModel
import app.tags.ui.TagsViewModel
import app.ui.ask.TagViewModel
import app.ui.util.AccessTimeIconCache

import decode.BitmapDecoder
import decode.BitmapPaint
import decode.CatchingSource
import decode.DecodeOutcome
import decode.ExifInfo
import decode.ExifInputStream
import decode.ExifMimeTypes
import decode.ResourceInfo
import exif.ExifReader
import loader.RepositoryHolder
import media.ImageMediaType
import picker.MediaRequest
import size.TargetSize
import sizing.ErrorChecks
import sync.SyncCallback

import kotlinx.coroutines.launch

import okio.buffer

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The type target is cast to depends on kind; a mismatched pair throws ClassCastException when
 * invoked.
 */
class WorkerAction(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The sync runs in viewModelScope, so it is cancelled if the view model is cleared
                // before it finishes.
                val callback = SyncCallback(2)
                val viewModel = target as IncomeViewModel
                viewModel.viewModelScope.launch { viewModel.syncThenCallback(callback) }
                Unit
            }
            // Clears the pending navigation reference.
            1 -> {
                (target as SessionViewModel).navigation.pending.set(null)
                Unit
            }
            2 -> {
                val viewModel = target as TagViewModel
                // Submits whatever query the UI state holds at the moment of invocation.
                viewModel.submit(viewModel.uiState.value.query)
                Unit
            }
            3 -> (target as RepositoryHolder).cacheLazy.value
            4 -> {
                val options = BitmapFactory.Options()
                val decoder = target as BitmapDecoder
                val input = decoder.input
                // The wrapper records read failures, and each decode pass below is followed by a
                // check that rethrows the recorded exception.
                val catchingSource = CatchingSource(input.source())
                val bufferedSource = catchingSource.buffer()
                // First pass reads only the bounds and the mime type.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming the buffer, so the EXIF read and the final
                // decode still start at the first byte.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                catchingSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // Ordinal 0 skips EXIF, 1 reads it only for supported mime types, and 2 always
                // reads it; other ordinals throw.
                val policy = decoder.exifPolicy.ordinal
                val exifInfo = if (policy == 0) {
                    ExifInfo.NONE
                } else if (policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                } else if (policy == 1 && (outMimeType == null || outMimeType !in ExifMimeTypes.SUPPORTED)) {
                    ExifInfo.NONE
                } else {
                    val exif = ExifReader(ExifInputStream(bufferedSource.peek().inputStream()))
                    val orientation = exif.orientation()
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; for example, 6 gives
                    // 90 degrees unflipped and 7 gives 90 degrees flipped.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.orientation()) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(rotationDegrees, flipped)
                }
                catchingSource.exception?.let { throw it }

                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val requestOptions = decoder.options
                if (sdkInt >= 26) {
                    val colorSpace = requestOptions.colorSpace
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace
                    }
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha
                val rotation = exifInfo.rotationDegrees
                var config = requestOptions.config
                val isFlipped = exifInfo.isFlipped
                // Flipping or rotating redraws the bitmap, which needs a software config.
                if ((isFlipped || rotation > 0) && (config == null || AccessTimeIconCache.isHardwareConfig(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so RGB_565 loses nothing but color depth when the
                // request allows it.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A wide-gamut F16 source keeps RGBA_F16 unless a hardware bitmap was requested.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val metadata = input.metadata()
                val context = requestOptions.context
                val size = requestOptions.size
                // For a resource at original size, BitmapFactory scales from the resource's
                // density to the display density.
                if (metadata is ResourceInfo && size == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    val outHeight = options.outHeight
                    // Unknown bounds leave the image unsampled and unscaled.
                    if (outWidth <= 0 || outHeight <= 0) {
                        options.inSampleSize = 1
                        options.inScaled = false
                    } else {
                        // For 90 and 270 degree rotations, width and height are swapped so the
                        // target is compared with the image as it will be shown.
                        val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                        val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                        val scale = requestOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else ErrorChecks.toPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else ErrorChecks.toPx(size.height, scale)
                        // Example: a 4000x3000 source and a 1000x1000 target give ratios 4 and 2,
                        // so ordinal 0 samples by 2 and ordinal 1 by 4. A target larger than the
                        // source gives a ratio of 0, which is clamped to 1 below.
                        val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> min(widthRatio, heightRatio)
                            1 -> max(widthRatio, heightRatio)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Continuing the example, a sample of 2 gives scales 0.5 and 0.667, and
                        // ordinal 0 keeps 0.667. A sample of 4 gives 1.0 and 1.333, and ordinal 1
                        // keeps 1.0, so no further scaling is done.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> max(widthScale, heightScale)
                            1 -> min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // allowInexactSize keeps the decoder from upscaling past the sampled size.
                        if (requestOptions.allowInexactSize && scaleFactor > 1.0) {
                            scaleFactor = 1.0
                        }
                        options.inScaled = scaleFactor != 1.0
                        // The remaining scale is applied through the density ratio.
                        if (options.inScaled) {
                            if (scaleFactor > 1.0) {
                                options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                            }
                        }
                    }
                }

                // use closes the buffer and its source once this final pass has consumed the
                // stream.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                catchingSource.exception?.let { throw it }
                var bitmap = checkNotNull(decoded) {
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                }
                // Matching the display density lets the BitmapDrawable below draw without further
                // density scaling.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotation > 0) {
                    // The mirror is applied first, then the rotation about the center, then a
                    // shift back to the origin. For example, rotating a 100x50 bitmap by 90
                    // degrees maps it to x 25..75 and y -25..75, so it is shifted by (-25, 25)
                    // onto a 50x100 bitmap.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rectF)
                    val left = rectF.left
                    if (left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-left, -rectF.top)
                    }
                    val transformed = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, BitmapPaint.PAINT)
                    // Only the transformed copy is returned, so the original's pixels are
                    // released.
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val drawable = BitmapDrawable(resources, bitmap)
                // The flag is true when the image was downsampled or density-scaled, for example
                // with inSampleSize 2.
                DecodeOutcome(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            5 -> {
                val mediaType = ImageMediaType
                // Kind 5 asks the picker to show images only.
                val request = MediaRequest()
                request.mediaType = mediaType
                (target as PickerLauncher).launch(request)
                Unit
            }
            else -> {
                // Any other kind, including negative ones, treats target as TagsViewModel and
                // deactivates the trip in its scope.
                val viewModel = target as TagsViewModel
                viewModel.viewModelScope.launch { viewModel.deactivateTrip() }
                Unit
            }
        }
    }
}
