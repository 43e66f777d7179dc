/*
 * Suspends while forwarding the map to getClassifyPractice, returning a response whose
 * ClassifyPracticeBean list may be null.
 */
package unnamed

import com.welveno.base.net.BaseResponse
import com.welveno.drivingtest.repository.bean.ClassifyPracticeBean
import java.util.HashMap

suspend fun classifyPractice(map: HashMap<String, Any>): BaseResponse<List<ClassifyPracticeBean>?>
        = ServiceLocator.get().getClassifyPractice(map)
