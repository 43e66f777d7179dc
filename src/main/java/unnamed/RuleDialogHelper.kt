/*
 * Shows the shake-game rules in a plain AlertDialog. The dialog is returned already showing, so
 * callers can dismiss it.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import androidx.fragment.app.FragmentActivity

/**
 * The rules of the shake-for-coins game.
 */
object RuleDialogHelper {

    private const val RULES = "1. 每天有一定次数的摇一摇机会，摇动手机即可获得金币。\n" +
        "2. 次数用完后，可观看视频获得额外次数。\n" +
        "3. 金币数满3000即可提现。"

    /**
     * The button passes a null listener, so tapping it only closes the dialog.
     */
    fun showRuleDialog(activity: FragmentActivity): Dialog =
        AlertDialog.Builder(activity)
            .setTitle("活动规则")
            .setMessage(RULES)
            .setPositiveButton("我知道了", null)
            .show()
}
