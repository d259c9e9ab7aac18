/*
 * Holds a latitude and longitude pair as doubles.
 */
package iq.ixnolio.smartschools.response

class MyDriverLocationResponse(
    val lat:Double,
    val lng:Double
) {
}
