/*
 * Integer codes shared across the app: content type (courses 1, exams 0), six attendance status
 * codes, and four person account states.
 */
package iq.ixnolio.smartschools.utils

const val coursesType = 1
const val examsType = 0

const val attendanceStatusCode_1 = 1
const val attendanceStatusCode_2 = 2
const val attendanceStatusCode_3 = 3
const val attendanceStatusCode_4 = 4
const val attendanceStatusCode_5 = 5
const val attendanceStatusCode_6 = 6

const val personStateOK = 1
const val PersonStateReceiveDataOnly = 2
const val personStateLoginOnly = 3
const val personStateDeactivateAccount = 4
