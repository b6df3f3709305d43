package callback

import androidx.activity.result.ActivityResultCallback

/**
 * MainActivity's result callback, one behaviour per id:
 * 3 - the notification permission answer: nothing to do either way (notifications are only shown
 * when granted).
 */
class ResultCallback(private val id: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
    }
}
