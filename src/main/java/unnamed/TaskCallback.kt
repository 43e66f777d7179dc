package unnamed

import com.welveno.startover_lib.taskchain.TaskType
import kotlin.Unit

/** The owner of a task chain: runs the tasks the chain does not run itself. */
interface TaskCallback {
    fun onTaskChainFinished()

    /** Runs [type]; the owner calls TaskChainManager.complete when it is done. */
    fun onTaskExecute(type: TaskType)
}
