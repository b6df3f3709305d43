package core

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.tasks.OnFailureListener

/**
 * MainActivity's merged callback class, one behaviour per id:
 * 0 - the contract of the notification permission request (ActivityResultContracts.RequestPermission);
 * 13 - the failure listener of the in-app update info request: a failed check is ignored.
 */
class ActivityCallback(private val id: Int) : ActivityResultContract<String, Boolean>(), OnFailureListener {

    private val permission = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = permission.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        permission.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = permission.parseResult(resultCode, intent)

    override fun onFailure(e: Exception) {
        // id 13: no update info (no Play Store, no network); the app runs without the update check.
    }
}
