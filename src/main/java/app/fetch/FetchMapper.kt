/*
 * Converts an input value into another form chosen by kind: a byte array into a ByteBuffer, a Uri
 * into a File, an HttpUrl into its i field, a resource id or an android.resource URI into an
 * android.resource URI with a numeric id, and a string into a Uri. Each branch casts data to the
 * type its kind expects, so a mismatched type throws ClassCastException.
 */
package app.fetch

import android.content.res.Resources
import android.net.Uri
import g3.e_2
import java.io.File
import java.nio.ByteBuffer
import coil3.request.Options
import okhttp3.HttpUrl

// One mapper per kind: byte array, file URI, URL, resource id, android.resource URI, string.
internal class FetchMapper(@JvmField val kind: Int) {
    public fun map(data: Any, options: Options): Any? {
        when (kind) {
            // The buffer is backed by the array itself, so later changes to the array show through
            // it.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                var file: File? = null
                if (!e_2.d(uri)) {
                    val scheme = uri.scheme
                    // A null scheme counts as a plain path, so "/sdcard/a.jpg" becomes
                    // File("/sdcard/a.jpg") through uri.toString().
                    if (scheme == null || scheme == "file") {
                        val path = uri.path ?: ""
                        // The path must be absolute with at least one segment, so "/" alone yields
                        // null.
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme == "file") {
                                val filePath = uri.path
                                if (filePath != null) {
                                    file = File(filePath)
                                }
                            } else {
                                file = File(uri.toString())
                            }
                        }
                    }
                }
                return file
            }
            2 -> return (data as HttpUrl).i
            3 -> {
                val context = options.a
                val id = (data as Number).toInt()
                try {
                    // An unknown id throws NotFoundException, and that and a null entry name both
                    // give null rather than a URI.
                    if (context.resources.getResourceEntryName(id) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + id)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val pkg = uri.authority ?: ""
                        // A package that is not installed throws NameNotFoundException, which is
                        // not caught here.
                        val res = options.a.packageManager.getResourcesForApplication(pkg)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val id = res.getIdentifier(pathSegments[1], type, pkg)
                        // getIdentifier returns 0 for an unknown name, so this throws
                        // IllegalStateException instead of returning null.
                        check(id != 0) { "Invalid android.resource URI: $uri" }
                        return Uri.parse("android.resource://$pkg/$id")
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
