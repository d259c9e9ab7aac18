package iq.ixnolio.smartschools.source

import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.LoginUrlResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The two log-in calls. getLoginUrl goes to the fixed log-in host and answers with the school's
 * domain; login takes the absolute URL built from that domain, so the base URL is not used.
 */
interface LoginAppRemote {

    @GET("login/url")
    fun getLoginUrl(@Query("scid") scId: String): Call<LoginUrlResponse>

    @FormUrlEncoded
    @POST
    fun login(
        @Url url: String,
        @Field("scid") scId: String,
        @Field("code") code: String
    ): Call<LoginResponse>
}
