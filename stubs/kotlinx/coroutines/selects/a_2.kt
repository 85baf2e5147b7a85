// Stand-in for kotlinx-coroutines' select timeout clause (an obfuscated internal): schedules the
// app's ActionTask to complete the select with itself once the time is up.
package kotlinx.coroutines.selects

import android.os.Handler
import app.analytics.ActionTask

class a_2(private val timeMillis: Long) {
    fun schedule(select: f_2, handler: Handler) {
        handler.postDelayed(ActionTask(4, select, this), timeMillis)
    }
}
