// Stand-in: the shortened coil/okhttp members that the coil mapper copy in app.fetch reads (it imports no member names).
package app.fetch

import android.content.Context
import coil3.request.Options
import okhttp3.HttpUrl

/** coil3 Options.context */
internal val Options.a: Context get() = context

/** okhttp3 HttpUrl.toString(): the url string */
internal val HttpUrl.i: String get() = toString()
