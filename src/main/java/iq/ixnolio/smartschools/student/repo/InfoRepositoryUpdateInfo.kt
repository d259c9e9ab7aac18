/*
 * Sends a student's edited contact details to the server and mirrors them into two local tables.
 * makeCall posts the address, both phone numbers and a formatted birth date for spyId. save then
 * writes phone, address and birth date into the Person row keyed by personId and scId, and
 * freePhoneNumber into the Spy row keyed by spyId and scId. The stored values come from the
 * constructor, not from the response.
 */
package iq.ixnolio.smartschools.student.repo

import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

import iq.ixnolio.smartschools.customs.utils.NetworkUtils
import iq.ixnolio.smartschools.extra.AppExecutors
import iq.ixnolio.smartschools.model.Person
import iq.ixnolio.smartschools.model.Person_Table
import iq.ixnolio.smartschools.model.Spy
import iq.ixnolio.smartschools.model.Spy_Table
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.source.NetworkBoundResource
import iq.ixnolio.smartschools.utils.format
import iq.ixnolio.smartschools.utils.toEpochSeconds

import java.time.LocalDate

import retrofit2.Callback

internal class InfoRepositoryUpdateInfo(
    private val repository: InfoRepository,
    private val spyId: Long,
    private val address: String?,
    private val phoneNumber: String?,
    private val birthDate: LocalDate?,
    private val freePhoneNumber: String?,
    private val personId: Long,
    private val scId: String?,
    executors: AppExecutors,
    type: NetworkBoundResource.RequestType
) : NetworkBoundResource<Response, Response>(executors, type) {

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isConnected(repository.schoolsApp)
    }

    override fun makeCall(callback: Callback<Response>) {
        // A null birthDate is sent as null; otherwise format() gives the request's text form.
        repository.remote.updateInfo(spyId, address, phoneNumber, birthDate?.format(), freePhoneNumber).enqueue(callback)
    }

    override fun save(databaseWrapper: DatabaseWrapper, data: Response) {
        SQLite.update(Person::class.java).set(
            Person_Table.phone.eq(phoneNumber),
            Person_Table.address.eq(address),
            Person_Table.birthDate.eq(birthDate?.toEpochSeconds()),
        )
            .where(Person_Table.id.eq(personId))
            .and(Person_Table.scId.eq(scId))
            .execute()
        SQLite.update(Spy::class.java).set(
            Spy_Table.freePhoneNumber.eq(freePhoneNumber)
        )
            .where(Spy_Table.id.eq(spyId))
            .and(Spy_Table.scId.eq(scId))
            .execute()
    }
}
