package unnamed

import android.app.Activity
import com.welveno.base.base.AdBaseActivity
import com.welveno.startover_lib.taskchain.TaskType
import kotlin.Unit

/**
 * Runs the start-up tasks one after another. Interstitial tasks run here (the screen's
 * interstitial); every other task goes to the callback's onTaskExecute, and the chain waits
 * until [complete] is called for it. After the last task the callback hears onTaskChainFinished.
 */
object TaskChainManager {

    private val tasks = ArrayList<TaskType>()
    private var callback: TaskCallback? = null

    /** The task now running, or null between tasks. */
    private var current: TaskType? = null

    fun start(activity: Activity, tasks: ArrayList<TaskType>, cb: TaskCallback) {
        this.tasks.clear()
        this.tasks.addAll(tasks)
        callback = cb
        current = null
    }

    /** Starts the next task, unless one is running. */
    fun run(activity: Activity) {
        if (current != null) return
        val cb = callback ?: return
        if (tasks.isEmpty()) {
            callback = null
            cb.onTaskChainFinished()
            return
        }
        val type = tasks.removeAt(0)
        current = type
        when (type) {
            TaskType.INTERSTITIAL_1, TaskType.INTERSTITIAL_2, TaskType.INTERSTITIAL_3 -> {
                val screen = activity as? AdBaseActivity<*, *>
                if (screen == null) {
                    complete(activity, type)
                } else {
                    screen.adStartInterstitial(
                        onAdClose = { complete(activity, type) },
                        onAdFail = { complete(activity, type) }
                    )
                }
            }
            else -> cb.onTaskExecute(type)
        }
    }

    /** Marks [type] done and goes on with the next task. */
    fun complete(activity: Activity, type: TaskType) {
        if (current != type) return
        current = null
        run(activity)
    }
}
