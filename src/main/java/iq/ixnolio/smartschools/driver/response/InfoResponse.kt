/*
 * Wraps the Info object that the server returns under the JSON key info.
 */
package iq.ixnolio.smartschools.driver.response

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.driver.model.Info
import iq.ixnolio.smartschools.response.Response

data class InfoResponse(
        @SerializedName("info") val info: Info
) : Response()
