/*
 * Lets driver screens reach their host's app bar and trip-control actions.
 */
package iq.ixnolio.smartschools.driver.interfaces

import iq.ixnolio.smartschools.student.utils.ui.AppBarManger

interface DriverCallbacks {
    val appBarManger: AppBarManger
    fun endTrip()
    fun refresh()
    fun onStartClicked()
}
