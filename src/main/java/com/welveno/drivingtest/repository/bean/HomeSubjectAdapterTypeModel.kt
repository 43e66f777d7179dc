package com.welveno.drivingtest.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 科二/科三首页列表项：itemType 决定由哪个 provider 展示 data */
data class HomeSubjectAdapterTypeModel(override val itemType: Int, val data: Any) : MultiItemEntity
