package unnamed

import com.welveno.base.config.ProjectConfig
import kotlin.Unit

/**
 * The flavour switches: modes A-E of the main tabs and the themes of the mine, VIP and login
 * screens. Each is on when the flavour setting (ProjectConfig: the `app_flavour` resource, or the
 * `app.flavour` system property) lists its name; the plain flavour lists none.
 */
object AdConfig {
    fun isBasic(): Boolean = ProjectConfig.has("isBasic")

    fun isDarkTheme(): Boolean = ProjectConfig.has("isDarkTheme")

    fun isDataCountFlavor(): Boolean = ProjectConfig.has("isDataCountFlavor")

    fun isFull(): Boolean = ProjectConfig.has("isFull")

    fun isGlowMode(): Boolean = ProjectConfig.has("isGlowMode")

    fun isGoldFlavor(): Boolean = ProjectConfig.has("isGoldFlavor")

    fun isIntroPaddingDisabled(): Boolean = ProjectConfig.has("isIntroPaddingDisabled")

    fun isLoginTitle(): Boolean = ProjectConfig.has("isLoginTitle")

    fun isModeA(): Boolean = ProjectConfig.has("isModeA")

    fun isModeB(): Boolean = ProjectConfig.has("isModeB")

    fun isModeC(): Boolean = ProjectConfig.has("isModeC")

    fun isModeD(): Boolean = ProjectConfig.has("isModeD")

    fun isModeE(): Boolean = ProjectConfig.has("isModeE")

    fun isMustCheckTheme(): Boolean = ProjectConfig.has("isMustCheckTheme")

    fun isPayButtonTheme(): Boolean = ProjectConfig.has("isPayButtonTheme")

    fun isPeopleTheme(): Boolean = ProjectConfig.has("isPeopleTheme")

    fun isPhoneLoginTitle(): Boolean = ProjectConfig.has("isPhoneLoginTitle")

    fun isPremiumEnabled(): Boolean = ProjectConfig.has("isPremiumEnabled")

    fun isSanLiFlavor(): Boolean = ProjectConfig.has("isSanLiFlavor")

    fun isSpecialChannel(): Boolean = ProjectConfig.has("isSpecialChannel")

    fun isStageTheme(): Boolean = ProjectConfig.has("isStageTheme")

    fun isStandard(): Boolean = ProjectConfig.has("isStandard")

    fun isStudyFlavor(): Boolean = ProjectConfig.has("isStudyFlavor")

    fun isToolCardFlavor(): Boolean = ProjectConfig.has("isToolCardFlavor")

    fun isVerticalComboTheme(): Boolean = ProjectConfig.has("isVerticalComboTheme")

    fun isVipStateFlavor(): Boolean = ProjectConfig.has("isVipStateFlavor")

    fun showExamGuide(): Boolean = ProjectConfig.has("showExamGuide")

    fun showPlanEntry(): Boolean = ProjectConfig.has("showPlanEntry")
}
