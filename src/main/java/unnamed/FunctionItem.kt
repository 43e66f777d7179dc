package unnamed

import androidx.annotation.DrawableRes
import java.io.Serializable

/**
 * The speed-test tool calls its problem kinds function types.
 */
typealias FunctionType = NetworkIssueType

/**
 * One tile of the speed-test tool: icon, label, kind; hot marks the tiles shown first.
 */
data class FunctionItem(
    @DrawableRes val icon: Int,
    val label: String,
    val status: FunctionType,
    val hot: Boolean = false
) : Serializable
