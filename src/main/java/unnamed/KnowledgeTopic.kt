/*
 * Lists the driving-knowledge pages, each with a display title, an icon resource, a relative web
 * path and a page title. WebUrlBuilder joins the path to a base address to form the page's
 * address.
 */
package unnamed

import com.welveno.driveassistant.R

/**
 * index equals each constant's ordinal, from 0 through 16. index and pageTitle are private, so
 * only code inside the enum can read them.
 */
enum class KnowledgeTopic(
    private val index: Int,
    public val title: String,
    public val iconRes: Int,
    public val url: String,
    private val pageTitle: String
) {
    /**
     * Plan, rule and flow entries use -1 as iconRes instead of a drawable resource. Several
     * entries share a title, so the title alone does not identify a topic.
     */
    SubTwoPlan(0, "考前准备", -1, "/module/driver/subTwoPlan", "首页 - 科二 - 考前准备"),
    SubThreePlan(1, "考前准备", -1, "/module/driver/subThreePlan", "首页 - 科三 - 考前准备"),

    Refund(2, title = "驾校退费", R.drawable.ic_knowledge_refund, url = "/module/driver/tips/refund", pageTitle = "小知识 - 驾校退费"),
    Operate(3, title = "挡位操作", R.drawable.ic_knowledge_operate, url = "/module/driver/tips/operate", pageTitle = "小知识 - 挡位操作"),
    Wiper(4, title = "雨刮器", R.drawable.ic_knowledge_wiper, url = "/module/driver/tips/wiper", pageTitle = "小知识 - 雨刮器"),
    Audit(5, title = "审核规定", R.drawable.ic_knowledge_audit, url = "/module/driver/tips/audit", pageTitle = "小知识 - 审核规定"),
    /**
     * This pageTitle joins two page titles with a slash.
     */
    Policy(6, title = "政策解读", R.drawable.ic_knowledge_policy, url = "/module/driver/tips/policy", pageTitle = "小知识 - 政策解读/首页 - 拿本 - 学法减分是什么"),
    Straight(7, title = "直行", R.drawable.ic_knowledge_straight, url = "/module/driver/tips/straight", pageTitle = "小知识 - 直行"),
    Mistake(8, title = "常见误区", R.drawable.ic_knowledge_mistake, url = "/module/driver/tips/mistake", pageTitle = "小知识 - 常见误区"),
    Brake(9, title = "刹车技巧", R.drawable.ic_knowledge_brake, url = "/module/driver/tips/brake", pageTitle = "小知识 - 刹车技巧"),
    Night(10, title = "夜间行驶", R.drawable.ic_knowledge_night, url = "/module/driver/tips/night", pageTitle = "小知识 - 夜间行驶"),
    Stop(11, title = "停车技巧", R.drawable.ic_knowledge_stop, url = "/module/driver/tips/stop", pageTitle = "小知识 - 停车技巧"),
    Punish(12, title = "作弊处罚", R.drawable.ic_knowledge_punish, url = "/module/driver/tips/punish", pageTitle = "小知识 - 作弊处罚"),

    /**
     * These paths lack the /module/driver prefix, so buildUrl yields the base address followed by
     * /subTwoRule.
     */
    SubTwoRule(13, "考试规则", -1, "/subTwoRule", pageTitle = "首页 - 科二 - 考试规则"),
    SubThreeRule(14, "考试规则", -1, "/subThreeRule", pageTitle = "首页 - 科三 - 考试规则"),

    SubTwoFlow(15, "考试流程", -1, "/subTwoFlow", pageTitle = "首页 - 科二 - 考试流程"),
    SubThreeFlow(16, "考试流程", -1, "/subThreeFlow", pageTitle = "首页 - 科三 - 考试流程");
}
