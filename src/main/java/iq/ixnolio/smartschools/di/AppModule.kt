/*
 * Supplies the application-wide objects: one Gson, the executors, the image helper, preferences,
 * the app instance, the map of sessions keyed by UUID, and a login service. The session map is the
 * state that ActivityModule reads to resolve a Session. Code that stores sessions and code that
 * reads them therefore work through this single instance. The singleton OkHttpClient carries only
 * the default-data and device-header interceptors, so login requests go out with no session data.
 */
package iq.ixnolio.smartschools.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import iq.ixnolio.smartschools.SchoolsApp
import iq.ixnolio.smartschools.customs.utils.GlideUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.extra.DefaultsDataInterceptor
import iq.ixnolio.smartschools.extra.HeadersInterceptor
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.source.LoginAppRemote
import iq.ixnolio.smartschools.student.utils.Tools
import iq.ixnolio.smartschools.utils.GsonUtils
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class AppModule {

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Every Retrofit service in both modules that takes this Gson parses with the
        // configuration set in GsonUtils.
        return GsonUtils.get()
    }

    @Singleton
    @Provides
    fun provideAppExecutors(): AppExecutors {

        // The middle argument is a fixed pool of three threads, so at most three tasks given to it
        // run at once and later ones wait in its queue.
        return AppExecutors(AppExecutors.DiskIOThreadExecutor()
            , Executors.newFixedThreadPool(3),
            AppExecutors.MainThreadExecutor())

    }

    @Singleton
    @Provides
    fun provideGlideUtils(
    ): GlideUtils {

        return GlideUtils()
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext application: Context): SharedPreferences {

        // The file name is the package name plus "_preferences" in private mode, the same file
        // PreferenceManager.getDefaultSharedPreferences opens, so values written through either
        // API are shared.
        return application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)

    }

    /**
     * A single mutable map serves the whole component; HashMap has no locking of its own, so puts
     * and reads from different threads rely on callers to order them.
     */
    @Singleton
    @Provides
    @Named("sessionStack")
    fun sessionStack(): HashMap<UUID, Session> {
        return hashMapOf()
    }

    @Singleton
    @Provides
    fun app(@ApplicationContext context: Context): SchoolsApp {
        // This assumes the application context is a SchoolsApp; otherwise the cast throws
        // ClassCastException when this object is first requested.
        return context as SchoolsApp
    }

    /**
     * A host given through the property must end with a slash, as the default does, or Retrofit's
     * baseUrl throws IllegalArgumentException.
     */
    @Provides
    @Singleton
    fun provideLoginRemoteService(
        gson: Gson,
        @Named("singletonOkhttp") okHttpClient: OkHttpClient
    ): LoginAppRemote {
        // The host does not depend on any school's domain. The system property
        // "smartschools.login.host" points it elsewhere (a run on this machine), else the fixed
        // host. The singleton client has no session interceptor, so no token or scid is added.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("smartschools.login.host", "https://backend.example/api3/"))
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LoginAppRemote::class.java)

    }

    @Provides
    @Named("singletonOkhttp")
    @Singleton
    fun provideOkHttpClient(schoolsApp: SchoolsApp): OkHttpClient {

        val context = schoolsApp as Context


        // The ids are read once, when the singleton is first built, and every login request reuses
        // them.
        val deviceId = Tools.getDeviceId(context)
        val instanceId = Tools.getInstanceId(context)

        // The timeouts match the session client: 20 seconds to connect and one minute for each
        // read.
        return OkHttpClient.Builder()
            .addInterceptor(DefaultsDataInterceptor())
            .addInterceptor(HeadersInterceptor(deviceId, instanceId))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }
}
