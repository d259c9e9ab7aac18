/*
 * Mutable data class of attendance details; @JvmField makes each property a public Java field
 * without getters or setters. Because every parameter has a default, the JVM also gets a
 * no-argument constructor.
 */
package iq.ixnolio.smartschools.staff.model

import iq.ixnolio.smartschools.model.BaseModel

data class OfflineAttendanceItem(
    @JvmField var details: String? = null,
    @JvmField var reldate: Long = 0,
    @JvmField var date: Long = 0,
    @JvmField var tpyid: Long = 0,
    @JvmField var stuffname: String? = null,
    @JvmField var spyid: Long = 0,
    @JvmField var type: Int = 0,
    @JvmField var isadmin: Int = 0,
    @JvmField var lessons: Int = 0,
    @JvmField var createdDate: Long = 0,
    @JvmField var onlineId: Long = 0,
    @JvmField var waiting: Boolean = false//انتظار ارسالها الى السيرفر
) : BaseModel()
