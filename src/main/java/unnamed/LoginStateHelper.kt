package unnamed

/**
 * Whether a user is logged in, as the prize dialog asks it.
 */
object LoginStateHelper {
    fun isLoginSuccess(): Boolean = VipManager.isLogin()
}
