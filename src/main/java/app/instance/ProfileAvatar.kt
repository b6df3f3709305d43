/*
 * Draws a circular avatar: a letter on the primary colour, with a photo laid over it once loaded.
 * The photo is fetched inside produceState on the IO dispatcher, so the letter shows while it
 * downloads and remains if loading fails.
 */
package app.instance

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profile picture in a circle: the photo at [imageUrl], cropped to fill, over the first letter of [label]
 * ("R" for a blank label). A blank URL, or one that can't be loaded, leaves the letter.
 */
@Composable
fun ProfileAvatar(label: String, imageUrl: String?, modifier: Modifier = Modifier) {
    // A changed imageUrl restarts the load. The previous photo stays on screen until the new
    // result, image or null, is assigned.
    val photo by produceState<ImageBitmap?>(null, imageUrl) {
        value = imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
            withContext(Dispatchers.IO) {
                // Any thrown failure, such as a malformed URL or a network error, ends as null, as
                // does a stream that BitmapFactory cannot decode. use closes the stream either
                // way.
                runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) }?.asImageBitmap() }.getOrNull()
            }
        }
    }
    // The letter is drawn first and the image second, so a loaded photo covers the letter.
    Box(modifier.clip(CircleShape).background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
        // The label is trimmed before its first character is taken, so "  ana" shows "A".
        Text(
            label.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "R",
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineSmall,
        )
        photo?.let { Image(it, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
    }
}
