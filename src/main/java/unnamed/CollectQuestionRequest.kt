package unnamed

import com.welveno.base.net.BaseResponse
import java.util.HashMap

/**
 * @describe:    收藏题目.
 */
suspend fun collectQuestion(map: HashMap<String, Any>): BaseResponse<Any?>
= ServiceLocator.get().collectQuestion(map)
