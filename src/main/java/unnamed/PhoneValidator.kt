package unnamed

object PhoneValidator {

    /**
     * A mainland China mobile number: 11 digits, starting with 1 and then 3 to 9.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String): Boolean = MOBILE.matches(phone)
}
