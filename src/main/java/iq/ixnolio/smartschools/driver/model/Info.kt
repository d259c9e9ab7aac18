/*
 * Trip info payload: a state code plus the passenger list.
 */
package iq.ixnolio.smartschools.driver.model

import iq.ixnolio.smartschools.response.Response

data class Info(val state : Int, val persons : List<Passenger>) : Response()
