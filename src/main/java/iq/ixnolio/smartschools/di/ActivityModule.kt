/*
 * Supplies network objects bound to one Session. These are a UUID, the Session stored under that
 * UUID in the shared session map, an OkHttpClient that stamps every request with the session's
 * school id and token, and Retrofit services rooted at the school's own domain. Data moves from
 * the map into the Session, then from the Session into the client's interceptor and each base URL,
 * then from the client into each service. WorkerFactory also calls these methods as plain
 * functions, outside Dagger.
 */
package iq.ixnolio.smartschools.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.driver.source.DriverRemote
import iq.ixnolio.smartschools.extra.DefaultsDataInterceptor
import iq.ixnolio.smartschools.extra.HeadersInterceptor
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.source.AppRemote
import iq.ixnolio.smartschools.staff.StaffRemote
import iq.ixnolio.smartschools.student.source.StudentRemote
import iq.ixnolio.smartschools.student.utils.Tools
import iq.ixnolio.smartschools.utils.CrashUtils
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class ActivityModule {

    /**
     * Each call of this method returns a new random UUID; nothing here keeps or reuses it.
     */
    @Provides
    @Named("sessionUUID")
    fun moduleGuid(): UUID {
        return UUID.randomUUID()
    }

    @Provides
    fun provideSession(
        @Named("sessionUUID") uuid: UUID,
        @Named("sessionStack") sessionStack: HashMap<UUID, Session>
    ): Session {
        // The !! throws NullPointerException when the map holds no Session for this uuid, so a
        // Session has to be stored under that key before a Session is requested.
        return sessionStack.get(uuid)!!
    }

    /**
     * Interceptors run in the order added, so the default-data and device-header interceptors run
     * before the session lambda. The lambda reads session fields on every request, not when the
     * client is built, so later changes to person, spy or tpy on the same Session object show up
     * in later requests.
     */
    @Provides
    @Named("activityRetainedOkhttp")
    fun provideOkHttpClient(schoolsApp: SchoolsApp, session: Session): OkHttpClient {

        val context = schoolsApp as Context


        // Both ids are read once, when the client is built, and reused in every request it sends.
        val deviceId = Tools.getDeviceId(context)
        val instanceId = Tools.getInstanceId(context)

        return OkHttpClient.Builder()
            .addInterceptor(DefaultsDataInterceptor())
            .addInterceptor(HeadersInterceptor(deviceId, instanceId))
            .addInterceptor { chain ->
                val original = chain.request()
                // With no person or no token, the request still gets scid, but the token header is
                // set to an empty value, replacing any token header it had, and spy and tpyid are
                // never added.
                if (session.person == null || session.person!!.token == null) {
                    // token equals null
                    val requestOld = original.newBuilder()
                    val requestOldUrl = original.url().newBuilder()
                        .addQueryParameter("scid", session.school.scId)
                        .build()
                    val request = requestOld.url(requestOldUrl).header("token", "").build()
                    chain.proceed(request)
                } else {

                    // Request customization: add request headers
                    val requestOld = original.newBuilder()


                    // Example: scId 7, spy id 3 and no tpy turn a request for .../api3/x into
                    // .../api3/x?scid=7&spy=3. addQueryParameter appends, so a scid already on the
                    // URL stays and a second one is added.
                    val urlWithToken = original.url()
                        .newBuilder()
                        .addQueryParameter("scid", session.school.scId)
                        .also {
                            // Each optional parameter is added only when its session field is
                            // non-null.
                            if (session.spy != null)
                                it.addQueryParameter("spy", "" + session.spy!!.id)
                            if (session.tpy != null)
                                it.addQueryParameter("tpyid", "" + session.tpy!!.id)
                        }
                        .build()

                    // header() replaces any existing token header instead of adding a second one;
                    // the !! assertions rely on the null check that chose this branch.
                    val requestWithToken = requestOld.url(urlWithToken)
                        .header("token", session.person!!.token!!)
                        .build()
                    chain.proceed(requestWithToken)
                }
            }
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    /**
     * The scalars converter is registered before Gson, and Retrofit tries converters in order, so
     * String and primitive bodies are handled as plain text while other types go through the
     * shared Gson.
     */
    @Provides
    fun provideAppRemoteService(
        gson: Gson,
        @Named("activityRetainedOkhttp") okHttpClient: OkHttpClient,
        session: Session
    ): AppRemote {

        // The domain is logged to the crash reporter before the service is built, so a failure in
        // baseUrl, such as a malformed domain, is reported with that domain attached.
        CrashUtils.crashlyticsLog(session.school.domain)

        // Retrofit requires a base URL ending in a slash, which this one does; a domain D gives
        // D/api3/, and endpoint paths resolve under it.
        return Retrofit.Builder()
            .baseUrl("${session.school.domain}/api3/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(AppRemote::class.java)


    }

    @Provides
    fun provideStudentRemoteService(
        gson: Gson,
        @Named("activityRetainedOkhttp") okHttpClient: OkHttpClient,
        session: Session
    ): StudentRemote {

        CrashUtils.crashlyticsLog(session.school.domain)

        // This uses the same api3 root as AppRemote and differs only in the interface it creates.
        return Retrofit.Builder()
            .baseUrl("${session.school.domain}/api3/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StudentRemote::class.java)

    }

    @Provides
    fun provideStaffRemoteService(
        gson: Gson,
        @Named("activityRetainedOkhttp") okHttpClient: OkHttpClient,
        session: Session
    ): StaffRemote {

        CrashUtils.crashlyticsLog(session.school.domain)

        // Staff endpoints resolve one level deeper, under api3/teacher/.
        return Retrofit.Builder()
            .baseUrl("${session.school.domain}/api3/teacher/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(StaffRemote::class.java)

    }

    @Provides
    fun provideDriverRemoteService(
        gson: Gson,
        @Named("activityRetainedOkhttp") okHttpClient: OkHttpClient,
        session: Session
    ): DriverRemote {


        // Driver endpoints resolve under api3/driver/, and unlike the other three services, this
        // one logs no domain before being built.
        return Retrofit.Builder()
            .baseUrl("${session.school.domain}/api3/driver/")
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DriverRemote::class.java)

    }

}
