/*
 * Builds one LiveData of StateFulResponse states for a single request by combining a database
 * LiveData from getFromDB with a Retrofit call started by makeCall, following the chosen
 * RequestType. Nothing runs until result is first read; then start picks a branch and either reads
 * the database, calls fetch, or sets an error. While the call runs, fetch republishes cached rows
 * as loading. On success it saves the body in an async DBFlow transaction, posts a saved state and
 * sets success. On failure it falls back to cached rows with an error text. All output goes
 * through mediatorResult, and its sources must be added and set on the main thread.
 */
package iq.ixnolio.smartschools.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction

import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.extra.Texts
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.response.StateFulResponse
import iq.ixnolio.smartschools.student.utils.StudentDB

import retrofit2.Call
import retrofit2.Callback

/**
 * Exposes one LiveData of loading, saved, success and error states, combining the LiveData from
 * getFromDB with the call from makeCall; all work starts on the first read of result.
 */
abstract class NetworkBoundResource<ResponseType: Response, RawType> {

    /**
     * start handles DB_FIRST_THEN_NETWORK and DB_IF_NETWORK_FAIL in the same final branch.
     * REFRESH_FETCH_DB also takes that branch, but fetch treats it differently after a save.
     */
    enum class RequestType {
        DB_FIRST_THEN_NETWORK,
        NETWORK_ONLY,
        DB_ONLY,
        DB_ONLY_IF_EXIST,
        REFRESH_FETCH_DB,
        FAIL_NO_TOKEN,
        DB_IF_NETWORK_FAIL
    }


    /**
     * A resource built without a type reads the database first and then the network.
     */
    constructor(appExecutors: AppExecutors): this(appExecutors, RequestType.DB_FIRST_THEN_NETWORK)

    constructor(appExecutors: AppExecutors, requestType: RequestType) {
        this.appExecutors = appExecutors
        this.requestType = requestType
    }

    /**
     * getFromDB, isNetworkConnected and makeCall run from here, on the first read of result (so
     * after the subclass's properties are set), on the calling thread, which must be the main
     * thread because setValue is used.
     */
    private fun start() {
        // Observers always get a loading state before any branch runs.
        setValue(StateFulResponse.loading(null))

        // Sets an error with no data and touches neither the database nor the network.
        if(requestType==RequestType.FAIL_NO_TOKEN) {
            setValue(StateFulResponse.error(null, "فشلت العملية, يرجى تحديث البيانات او اعادة تسجيل الدخول"))
            return
        }

         if(requestType == RequestType.NETWORK_ONLY){
             if(isNetworkConnected())
                fetch(null)
             else
                 setValue(StateFulResponse.error(null, Texts.NO_CONNECTION))
         }else if(requestType == RequestType.DB_ONLY) {
            // The source is removed on its first emission, so exactly one database value becomes
            // success, even when it is null.
            getFromDB()?.also { dbSource ->
                mediatorResult.addSource(dbSource) { dbv ->
                    mediatorResult.removeSource(dbSource)
                    val result: ResponseType? = toResponse(dbv)
                    processFetchedData(result)
                    setValue(StateFulResponse.success(result))
                }
            } ?: throw IllegalStateException("FromDB can not return null when response type is RequestType.DB_ONLY")
        }else if(requestType == RequestType.DB_ONLY_IF_EXIST) {
            // Each non-null emission is re-published as success and the source stays attached. The
            // first null emission detaches it and switches to the network. toResponse runs twice
            // per emission.
            getFromDB()?.also { dbSource ->
                mediatorResult.addSource(dbSource) { dbv ->
                    if (dbv != null) {
                        processFetchedData(toResponse(dbv))
                        setValue(StateFulResponse.success(toResponse(dbv)))
                    } else {
                        mediatorResult.removeSource(dbSource)
                        if(isNetworkConnected()) {
                            fetch(null)
                        }else{
                            setValue(StateFulResponse.error(null, Texts.NO_CONNECTION))
                        }
                    }
                }
            } ?: throw IllegalStateException("FromDB can not return null when response type is RequestType.DB_ONLY")
        }else {
            // When online, fetch receives the database source, which may be null. When offline,
            // one cached emission is shown as an error with the no-connection text.
            val dbSource = getFromDB()

            if (isNetworkConnected()) {
                fetch(dbSource)
            } else if (dbSource != null) {
                mediatorResult.addSource(dbSource) { dbv ->
                    mediatorResult.removeSource(dbSource)
                    setValue(StateFulResponse.error(toResponse(dbv), Texts.NO_CONNECTION))
                }
            } else {
                setValue(StateFulResponse.error(null, Texts.NO_CONNECTION))
            }
        }
    }

    private val mediatorResult = MediatorLiveData<StateFulResponse<ResponseType>>()

    private val appExecutors: AppExecutors

    private val requestType : RequestType

    // Returns true when the failure was handled and no error state should be set.
    var onException: ((Throwable, MediatorLiveData<StateFulResponse<ResponseType>>) -> Boolean)? = null

    private fun fetch(dbSource: LiveData<RawType?>?) {
        if (dbSource != null) {
            // Until the call answers, every database emission is shown as loading with the cached
            // data.
            mediatorResult.addSource(dbSource){ dbv->
                setValue(StateFulResponse.loading(toResponse(dbv)))
            }
        }else setValue(StateFulResponse.loading(null))

        // The callbacks call setValue and addSource, so makeCall must deliver them on the main
        // thread.
        makeCall(object : Callback<ResponseType> {
            override fun onResponse(call: Call<ResponseType>, response: retrofit2.Response<ResponseType>) {
                if(dbSource != null)
                    // Stops the loading re-publication so cached rows no longer overwrite the
                    // result.
                    mediatorResult.removeSource(dbSource)

                if(response.isSuccessful && response.body()!=null){
                    // The transaction runs off the main thread, which is why the saved state uses
                    // postValue instead of setValue.
                    saveAsync {
                        val res = response.body()!!
                        save(it, res)
                        postValue(StateFulResponse.saved(res))

                        // After saving, this type takes its success from a fresh database read
                        // rather than from the body. The read is switched to the main thread
                        // because addSource needs it. That source is never removed, so later
                        // database changes keep arriving as success.
                        if(requestType == RequestType.REFRESH_FETCH_DB){
                            appExecutors.mainThread.execute {
                                getFromDB()?.also { dbNew ->
                                    mediatorResult.addSource(dbNew) { dbv ->
                                        val result = toResponse(dbv)
                                        processFetchedData(result)
                                        setValue(StateFulResponse.success(result))
                                    }
                                }
                            }
                        }
                    }

                    // Success is set right away from the body, so the posted saved state may
                    // arrive after it.
                    if(requestType != RequestType.REFRESH_FETCH_DB) {
                        val result = response.body()
                        processFetchedData(result)
                        setValue(StateFulResponse.success(result))
                    }
                }else {
                    // For a non-2xx status or an empty body, re-adding the source delivers the
                    // cached value again as an error with the HTTP code. Without a source, the
                    // error has no data.
                    dbSource?.let{ db ->
                        mediatorResult.addSource(db){ dbv->
                            setValue(StateFulResponse.error<ResponseType>(toResponse(dbv), Texts.RESPONSE_FAILED).setResponseCode(response.code()))
                        }
                    }?: setValue(StateFulResponse.error<ResponseType>(null, Texts.RESPONSE_FAILED).setResponseCode(response.code()))
                }
            }

            override fun onFailure(call: Call<ResponseType>, t: Throwable) {
                t.printStackTrace()
                // failed runs before any state is set, whatever the cause.
                failed()
                dbSource?.let{ db ->
                    if(db.value != null){
                        mediatorResult.removeSource(db)
                        mediatorResult.addSource(db){ dbv->
                            if(t !is MalformedJsonException) {
                                setValue(StateFulResponse.error<ResponseType>(toResponse(dbv), Texts.NO_CONNECTION).setResponseCode(call.request().header("Status")))
                            }
                            else {
                                setValue(StateFulResponse.error<ResponseType>(toResponse(dbv), Texts.RESPONSE_FAILED).setResponseCode(call.request().header("Status")))
                            }
                        }
                    }else{
                        mediatorResult.removeSource(db)
                        // Parse-type failures and IllegalStateException count as a bad response,
                        // and others as no connection. onException is not consulted in this
                        // branch.
                        if(t is MalformedJsonException || t is JsonSyntaxException || t is JsonParseException || t is IllegalStateException) {
                            setValue(StateFulResponse.error<ResponseType>(null, Texts.RESPONSE_FAILED).setResponseCode(call.request().header("Status")))
                        }else{
                            setValue(StateFulResponse.error<ResponseType>(null, Texts.NO_CONNECTION).setResponseCode(call.request().header("Status")))
                        }
                    }
                } ?: run{
                    if(t is MalformedJsonException || t is JsonSyntaxException || t is JsonParseException || t is IllegalStateException) {
                        setValue(StateFulResponse.error<ResponseType>(null, Texts.RESPONSE_FAILED).setResponseCode(call.request().header("Status")))
                    }else{
                        // onException is consulted only when there is no database source. If it
                        // returns true, no error state is set and the handler owns the result.
                        if(onException == null || !onException!!(t, mediatorResult)){
                            setValue(StateFulResponse.error<ResponseType>(null, Texts.NO_CONNECTION).setResponseCode(call.request().header("Status")))
                        }
                    }
                }
            }
        })
    }

    /**
     * Runs inside the async DBFlow transaction on a background thread with the transaction's
     * wrapper.
     */
    protected abstract fun save(databaseWrapper: DatabaseWrapper, data: ResponseType)

    /**
     * Subclasses that supply getFromDB must override this, or every cached state carries null
     * data.
     */
    protected open fun toResponse(data: RawType?): ResponseType? = null

    /**
     * Checked once, in start, to pick between fetching and the offline path.
     */
    protected abstract fun isNetworkConnected(): Boolean

    /**
     * Must start the request with the given callback.
     */
    protected abstract fun makeCall(callback: Callback<ResponseType>)

    protected open fun failed(){}

    /**
     * Called with the same data just before each success state, including database-only successes.
     */
    protected open fun processFetchedData(data: ResponseType?){}

    /**
     * Called once from start, and again after each save when the type is REFRESH_FETCH_DB.
     */
    protected open fun getFromDB(): LiveData<RawType?>? = null

    @Suppress("UNCHECKED_CAST")
    protected fun setValue(value: StateFulResponse<out ResponseType?>){
        // Skips values equal to the current one by StateFulResponse equality, so repeated
        // identical states are not re-emitted.
        if(mediatorResult.value != value)
            mediatorResult.setValue(value as StateFulResponse<ResponseType>)
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun postValue(value: StateFulResponse<out ResponseType?>){
        if(mediatorResult.value != value)
            // Compares against the value already set, not against a post still pending.
            mediatorResult.postValue(value as StateFulResponse<ResponseType>)
    }

    internal fun saveAsync(iTransaction: ITransaction) {
        // Queues the transaction on the StudentDB database and returns at once; save runs later.
        FlowManager.getDatabase(StudentDB::class.java).beginTransactionAsync(iTransaction).build().execute()
    }

    /**
     * Not synchronized, so result should be read only from the main thread.
     */
    private var started = false

    val result: LiveData<StateFulResponse<ResponseType>>
        get() {
            // The first read triggers start exactly once; later reads return the same LiveData.
            if (!started) {
                started = true
                start()
            }
            return mediatorResult
        }
}
