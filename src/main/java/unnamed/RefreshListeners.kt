package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** SmartRefreshLayout's refresh listener under the name the code imports. */
typealias wi1 = OnRefreshListener

/** SmartRefreshLayout's load-more listener under the name the code imports. */
typealias pi1 = OnLoadMoreListener

/** SmartRefreshLayout's RefreshLayout under the name the code imports. */
typealias vu1 = RefreshLayout
