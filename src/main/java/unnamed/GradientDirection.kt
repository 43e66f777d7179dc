/*
 * Maps eight gradient directions to angles in 45-degree steps; lookup needs an exact match, so 30
 * falls back to LEFT_RIGHT.
 */
package unnamed

/**
 * 渐变方向枚举
 */
enum class GradientDirection(val degrees: Int) {
    LEFT_RIGHT(0),
    BL_TR(45),
    BOTTOM_TOP(90),
    BR_TL(135),
    RIGHT_LEFT(180),
    TR_BL(225),
    TOP_BOTTOM(270),
    TL_BR(315);

    companion object {
        @JvmStatic
        fun fromDegrees(degrees: Int): GradientDirection {
            return values().find { it.degrees == degrees } ?: LEFT_RIGHT
        }
    }
}
