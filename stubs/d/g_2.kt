// Stand-in: d.g_2 is androidx.activity.result.ActivityResultLauncher (I = launch).
package d

import androidx.activity.result.ActivityResultLauncher

typealias g_2<I> = ActivityResultLauncher<I>

/** ActivityResultLauncher.launch(input) */
fun <I> ActivityResultLauncher<I>.I(input: I) = launch(input)
