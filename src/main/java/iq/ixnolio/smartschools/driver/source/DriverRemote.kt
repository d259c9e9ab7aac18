/*
 * Retrofit API for the driver: fetch trip info by dpyid, and post a driver action as a form.
 */
package iq.ixnolio.smartschools.driver.source

import iq.ixnolio.smartschools.driver.response.InfoResponse
import iq.ixnolio.smartschools.response.Response

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DriverRemote {

    @GET("info")
    @Headers("Login-Required: true")
    fun getInfo(@Query("dpyid") dpyid : Long) : Call<InfoResponse>

    /**
     * Posts the six values as form fields under exactly these names, so renaming a Kotlin
     * parameter leaves the sent field name unchanged.
     */
    @FormUrlEncoded
    @Headers("Login-Required: true")
    @POST("action")
    fun setAction(
            @Field("dpyid") dpyid : Long,
            @Field("longitude") longitude: Double,
            @Field("latitude") latitude: Double,
            @Field("type") type: Int,
            @Field("person_id") person_id: Long,
            @Field("order") order: Int
    ) : Call<Response>

}
