package unnamed

import com.welveno.base.util.ToastUtil

object ToastUtil2 {

    /**
     * Shows [msg] in a short toast.
     */
    fun show(msg: String) {
        ToastUtil.showShort(msg)
    }
}
