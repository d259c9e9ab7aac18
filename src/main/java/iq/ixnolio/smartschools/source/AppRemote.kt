/*
 * Declares the Retrofit endpoints the app calls for news, daily wisdom, push tokens, messages, the
 * library, locations and re-login. Each method except myBusLocation returns an unstarted Call that
 * the caller must enqueue or execute. myBusLocation is a suspend function that returns the parsed
 * body directly. Most methods add a static Login-Required header, and sendMessage also adds NV;
 * the shown code only sets these headers and does not read them.
 */
package iq.ixnolio.smartschools.source

import iq.ixnolio.smartschools.response.LoginResponse
import iq.ixnolio.smartschools.response.MyDriverLocationResponse
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.WisdomResponse
import iq.ixnolio.smartschools.student.model.Article
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.LibraryCat
import iq.ixnolio.smartschools.student.model.LibraryDocument
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.MessageSendResponse
import iq.ixnolio.smartschools.student.response.MessagesResponse
import iq.ixnolio.smartschools.student.response.PagedListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AppRemote {

    @GET("wisdom")
    fun wisdomList(@Query("m_date") date: String?): Call<WisdomResponse>

    @GET("news")
    fun news(@Query("page") page: Int, @Query("cat") cat: Long): Call<PagedListResponse<Article>>

    /**
     * Uses the same path as news, but the id query returns one article parsed as a SingleResponse
     * instead of a page.
     */
    @GET("news")
    fun article(@Query("id") id: Long): Call<SingleResponse<Article>>

    @POST("news/view")
    fun viewNews(@Query("id") id: Long) : Call<Response>

    @FormUrlEncoded
    @POST("tokens/add")
    @Headers("Login-Required: true")
    fun addToken(
        @Field("token") token: String?,
        @Field("hms_token") hsmToken: String?,
        @Field("persons[]") persons : List<Long>
    ): Call<Response>

    /**
     * The token travels as an HTTP header named token, not in a form body.
     */
    @POST("tokens/remove")
    @Headers("Login-Required: true")
    fun removeToken(
        @Header("token") token: String,
    ): Call<Response>

    @GET("messages/contacts")
    @Headers("Login-Required: true")
    fun getContacts(
        @Query("yearid") yearId: Int
    ): Call<ListResponse<Contact>>

    @GET("messages/get")
    @Headers("Login-Required: true")
    fun messages(
        @Query("last_id") lastId: Long,
        @Query("destid") personId: Long,
        @Query("yearid") yearId: Long,
    ): Call<MessagesResponse>

    /**
     * The parts carry no names here, so each MultipartBody.Part must be built by the caller with
     * its own form name and body.
     */
    @Multipart
    @POST("messages/send")
    @Headers("Login-Required: true", "NV: true")
    fun sendMessage(
        @Part destId: MultipartBody.Part,
        @Part yearId: MultipartBody.Part,
        @Part text: MultipartBody.Part,
        @Part file: MultipartBody.Part,
        @Part fileType: MultipartBody.Part
    ): Call<MessageSendResponse>

    @GET("messages/refresh")
    @Headers("Login-Required: true")
    fun refreshMessages(
        @Query("last_id") lastId: Long,
        @Query("destid") personId: Long,
        @Query("yearid") yearId: Long,
    ): Call<MessagesResponse>

    @GET("books/cats")
    @Headers("Login-Required: true")
    fun libraryCats(
        @Query("last_id") lastId: Long
    ): Call<ListResponse<LibraryCat>>

    @GET("books")
    @Headers("Login-Required: true")
    fun libraryBooks(
        @Query("cat_id") cat: Long,
        @Query("last_id") lastId: Long
    ): Call<ListResponse<LibraryDocument>>

    /**
     * The id goes in the query string even though this is a POST, and the token is sent as a
     * header.
     */
    @POST("books/get")
    @Headers("Login-Required: true")
    fun libraryBook(
        @Header("token") token: String,
        @Query("id") id: Long
    ): Call<SingleResponse<LibraryDocument>>

    /**
     * Retrofit throws HttpException on a non-2xx response here instead of returning a failed
     * result.
     */
    @GET("location/bus_location")
    @Headers("Login-Required: true")
    suspend fun myBusLocation(): SingleResponse<MyDriverLocationResponse>

    /**
     * Unlike the other account calls, this one carries no Login-Required header.
     */
    @GET("me")
    fun reLogin(): Call<LoginResponse>

    @FormUrlEncoded
    @POST("messages/seen")
    @Headers("Login-Required: true")
    fun setSeen(
        @Field("destId") destId : Long
    ) : Call<Response>

    @FormUrlEncoded
    @POST("location/update")
    @Headers("Login-Required: true")
    fun updateLocation(
        @Field("latitude") latitude : Double,
        @Field("longitude") longitude : Double
    ) : Call<Response>



}
