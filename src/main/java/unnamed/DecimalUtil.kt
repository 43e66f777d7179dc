package unnamed

import java.math.BigDecimal

object DecimalUtil {

    /**
     * [value] as a decimal, or null when it is not a number.
     */
    fun toBigDecimalOrNull(value: String): BigDecimal? = value.trim().toBigDecimalOrNull()
}
