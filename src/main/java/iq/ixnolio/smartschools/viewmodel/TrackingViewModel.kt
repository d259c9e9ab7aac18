/*
 * Polls the tracking repository for a location and posts each result into a MediatorLiveData that
 * the UI observes. A private replay routine feeds the same kind of LiveData from a fixed list of
 * coordinates instead. Both run as endless coroutines in viewModelScope, so they stop only when
 * that scope is cancelled, and both assign values on the main thread. Results travel as
 * SingleResponse wrappers whose ResponseStatus codes the observer reads. On failure, polling
 * builds its own status so observers still get an update.
 */
package iq.ixnolio.smartschools.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import iq.ixnolio.smartschools.repo.TrackingRepository
import iq.ixnolio.smartschools.response.MyDriverLocationResponse
import iq.ixnolio.smartschools.response.ResponseStatus
import iq.ixnolio.smartschools.student.response.SingleResponse
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The injected repository is the only source of live positions; the view model keeps no other
 * state between reads.
 */
class TrackingViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository
) : ViewModel() {


    /**
     * Every read of this getter builds a fresh LiveData and launches a separate polling coroutine,
     * so each caller that reads it gets its own independent request loop.
     */
    val myBusLocation: LiveData<SingleResponse<MyDriverLocationResponse>>
        get() {
        val data = MediatorLiveData<SingleResponse<MyDriverLocationResponse>>()
        // The request is counted toward this gap. A call taking 700 ms is followed by a 1300 ms
        // wait, while one taking 2500 ms gives max(0, -500) = 0 and the next request starts at
        // once.
        val minRequestTime = 2000L // minimum time in milliseconds between client requests
        // Assigning LiveData.value must happen on the main thread, which is why the coroutine is
        // pinned to Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // One fetch is made right away so the first position shows without waiting a full
                // cycle; a 500 ms pause then separates it from the loop's first request.
                val response = trackingRepository.getMyBusLocation()
                // Responses with status code 2 are not posted, so observers keep the last value
                // they had.
                if (response.status.statusCode != 2)
                    data.value = response
                //  put a delay here
                delay(500)
            } catch (e: Exception) {
                // Coroutine cancellation arrives as this exception type. Swallowing it here would
                // leave the coroutine cancelled but still looping, since every later delay would
                // throw again.
                if (e is CancellationException) {
                    throw e
                }
                e.printStackTrace()
            }
            // Runs until viewModelScope is cancelled; no other condition ends the loop.
            while (true) {
                try {
                    val start = System.currentTimeMillis()
                    val response = trackingRepository.getMyBusLocation()
                    if (response.status.statusCode != 2)
                        data.value = response
                    // Wall-clock time of the repository call alone, used to shorten the wait that
                    // follows.
                    val elapsedTimeSinceStart =  System.currentTimeMillis() - start
                    // put delay here
                    val delayInMilliseconds: Long = max(0, minRequestTime - elapsedTimeSinceStart)
                    delay(delayInMilliseconds)
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    // Failures become a status-only response with code 5, the exception message
                    // and a fixed user-facing text. This lets the observer show an error while the
                    // data field stays at whatever SingleResponse's no-argument constructor leaves
                    // it.
                    val singleResponse = SingleResponse<MyDriverLocationResponse>()
                    singleResponse.status =
                        ResponseStatus(
                            5,
                            0,
                            e.message,
                            "حصل خطأ في جلب بيانات السائق"
                        )
                    data.value = singleResponse
                    // The 2000 ms back-off runs outside the try. A cancellation during this wait
                    // therefore leaves the loop and ends the coroutine instead of being caught.
                    delay(2000)
                    e.printStackTrace()
                }
            }
        }
        // Returned before any fetch finishes; values arrive later as the coroutine posts them.
        return data
    }


    /**
     * Replays a fixed route of 11 points into a LiveData, cycling forever without touching the
     * repository.
     */
    private fun testRoutes(): MediatorLiveData<SingleResponse<MyDriverLocationResponse>> {
        val data = MediatorLiveData<SingleResponse<MyDriverLocationResponse>>()
        val jsoString = "[\n" +
                "             {\n" +
                "            \"id\": 9147,\n" +
                "            \"lng\": 44.02978,\n" +
                "            \"lat\": 32.59324,\n" +
                "            \"course\": 208,\n" +
                "            \"time\": \"11min 12s\",\n" +
                "            \"speed\": \"20 kph\",\n" +
                "            \"date_time\": \"2022-11-24 04:00:17 PM\",\n" +
                "            \"distance\": \"1.46\",\n" +
                "            \"trip_status\": \"start\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9148,\n" +
                "            \"lng\": 44.0334283,\n" +
                "            \"lat\": 32.6043916,\n" +
                "            \"course\": 20,\n" +
                "            \"time\": \"2022-11-24 04:09:27 PM\",\n" +
                "            \"speed\": \"0 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9152,\n" +
                "            \"lng\": 44.033395,\n" +
                "            \"lat\": 32.6044733,\n" +
                "            \"course\": 11,\n" +
                "            \"time\": \"2022-11-24 04:10:59 PM\",\n" +
                "            \"speed\": \"11 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9153,\n" +
                "            \"lng\": 44.033415,\n" +
                "            \"lat\": 32.6045466,\n" +
                "            \"course\": 26,\n" +
                "            \"time\": \"2022-11-24 04:11:00 PM\",\n" +
                "            \"speed\": \"15 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9154,\n" +
                "            \"lng\": 44.03347,\n" +
                "            \"lat\": 32.6046266,\n" +
                "            \"course\": 38,\n" +
                "            \"time\": \"2022-11-24 04:11:03 PM\",\n" +
                "            \"speed\": \"13 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9155,\n" +
                "            \"lng\": 44.0335133,\n" +
                "            \"lat\": 32.6046083,\n" +
                "            \"course\": 85,\n" +
                "            \"time\": \"2022-11-24 04:11:04 PM\",\n" +
                "            \"speed\": \"13 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9156,\n" +
                "            \"lng\": 44.0336266,\n" +
                "            \"lat\": 32.6045783,\n" +
                "            \"course\": 101,\n" +
                "            \"time\": \"2022-11-24 04:11:06 PM\",\n" +
                "            \"speed\": \"21 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9157,\n" +
                "            \"lng\": 44.0343799,\n" +
                "            \"lat\": 32.604475,\n" +
                "            \"course\": 96,\n" +
                "            \"time\": \"2022-11-24 04:11:20 PM\",\n" +
                "            \"speed\": \"0 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9158,\n" +
                "            \"lng\": 44.0344183,\n" +
                "            \"lat\": 32.6044583,\n" +
                "            \"course\": 127,\n" +
                "            \"time\": \"2022-11-24 04:11:23 PM\",\n" +
                "            \"speed\": \"6 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9159,\n" +
                "            \"lng\": 44.0344516,\n" +
                "            \"lat\": 32.60445,\n" +
                "            \"course\": 115,\n" +
                "            \"time\": \"2022-11-24 04:11:24 PM\",\n" +
                "            \"speed\": \"8 kph\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"id\": 9160,\n" +
                "            \"lng\": 44.0347466,\n" +
                "            \"lat\": 32.6043916,\n" +
                "            \"course\": 109,\n" +
                "            \"time\": \"2022-11-24 04:11:29 PM\",\n" +
                "            \"speed\": \"27 kph\",\n" +
                "            \"trip_status\": \"end\",\n" +
                "            \"date_time\": \"2022-11-24 04:11:29 PM\",\n" +
                "            \"distance\": 0.028347856687767\n" +
                "        }\n" +
                "        ]"
        // Parsed once, eagerly; malformed text would throw here before any coroutine starts.
        val jsonArray = JSONArray(jsoString)
        viewModelScope.launch {
            while (true) {
                // Only lat and lng are read from each entry; the other fields in the list are
                // ignored.
                val response = MyDriverLocationResponse(
                    jsonArray.getJSONObject(0).getDouble("lat"),
                    jsonArray.getJSONObject(0).getDouble("lng")
                )
                // Every replayed point carries the same status of 1, 1 and two empty texts, so
                // observers treat it like a normal result.
                val singleResponse = SingleResponse(
                    ResponseStatus(
                        1,
                        1,
                        "",
                        ""
                    ),
                    response
                )
                data.value = singleResponse
                // The starting point is held for 3000 ms before the route begins moving.
                delay(3000)
                // Starts at index 1 because index 0 was just posted. With 11 points, one pass is
                // 3000 ms plus 10 × 2000 ms, so about 23 seconds before the route restarts from
                // the first point.
                for (i in 1 until jsonArray.length()) {
                    val response = MyDriverLocationResponse(
                        jsonArray.getJSONObject(i).getDouble("lat"),
                        jsonArray.getJSONObject(i).getDouble("lng")
                    )
                    val singleResponse = SingleResponse(
                        ResponseStatus(
                            1,
                            1,
                            "",
                            ""
                        ),
                        response
                    )
                    data.value = singleResponse
                    delay(2000)
                }
            }
        }
        // Like the live getter, this returns the LiveData at once while the replay coroutine fills
        // it in the background.
        return data
    }
}
