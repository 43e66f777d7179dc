package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.TextView

/**
 * The animations of the reward dialogs: a pulsing button, a turning light behind the reward.
 */
object ViewUtils {

    private fun pulse(): Animation =
        ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 600
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }

    /** Makes the button pulse. */
    fun setupButton(view: View) {
        view.startAnimation(pulse())
    }

    /** Turns the view round and round. */
    fun startAnimation(view: View) {
        view.startAnimation(
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
            }
        )
    }

    fun startButtonAnimation(view: TextView) {
        view.startAnimation(pulse())
    }

    fun stopAnimation(view: TextView) {
        view.clearAnimation()
    }
}
