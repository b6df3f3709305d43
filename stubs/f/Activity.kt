// Stand-in: f.g_2 is androidx.activity.result.ActivityResultLauncher (its one user launches a permission name, so <String>); r = ComponentActivity.registerForActivityResult, I = ActivityResultLauncher.launch.
package f

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

typealias g_2 = ActivityResultLauncher<String>

/** ComponentActivity.registerForActivityResult(contract, callback) */
fun <I, O> ComponentActivity.r(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
    registerForActivityResult(contract, callback)

/** ActivityResultLauncher.launch(input) */
fun <I> ActivityResultLauncher<I>.I(input: I) = launch(input)
