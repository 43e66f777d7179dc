/*
 * Subject stages; subject is the number sent as the subject request parameter.
 */
package com.welveno.drivingtest.repository.bean

/** 科目阶段：科一到科四 */
enum class StageEnum(val subject: Int) {
    STAGE1(1),
    STAGE2(2),
    STAGE3(3),
    STAGE4(4)
}
