package unnamed

import com.welveno.base.config.ProjectConfig

/**
 * Whether this build runs for app-store review; the flavour flag `isReviewMode` turns it on.
 */
fun isReviewMode(): Boolean = ProjectConfig.has("isReviewMode")

/**
 * Whether this is a test build; the flavour flag `isTestMode` turns it on.
 */
fun isTestMode(): Boolean = ProjectConfig.has("isTestMode")
