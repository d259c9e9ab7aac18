/*
 * Base for the app's fragments. It shares an activity-scoped BaseViewModel, runs database
 * transactions asynchronously, and stores the host activity under one of several callback
 * interfaces. The callbacks are set in onAttach through setCallbacks and cleared in onDetach, so
 * they are non-null only while the fragment is attached.
 */
package iq.ixnolio.smartschools

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
import iq.ixnolio.smartschools.driver.interfaces.DriverCallbacks
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.interfaces.StudentMainCallbacks
import iq.ixnolio.smartschools.student.utils.StudentDB
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

abstract class BaseFragment : Fragment(), ReInitable {

    /**
     * Scoped to the activity, so all fragments of the same activity share one instance; it is
     * resolved lazily, and requireActivity throws if it is first read while detached.
     */
    val baseViewModel: BaseViewModel by viewModels(ownerProducer = { requireActivity() })

    fun saveAsync(transaction: ITransaction) {
        FlowManager.getDatabase(StudentDB::class.java)
            .beginTransactionAsync(transaction)
            .build()
            .execute()
    }

    var mainCallbacks: MainCallbacks? = null
        protected set
    var studentMainCallbacks: StudentMainCallbacks? = null
        protected set
    var staffCallbacks: StaffCallbacks? = null
        protected set
    private var driverCallbacks: DriverCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setCallbacks(context)
    }

    protected open fun setCallbacks(context: Context) {
        // Checks run in order, so a context implementing several interfaces is stored only under
        // the first match, with StudentMainCallbacks first; a context matching none throws.
        when (context) {
            is StudentMainCallbacks -> studentMainCallbacks = context
            is StaffCallbacks -> staffCallbacks = context
            is MainCallbacks -> mainCallbacks = context
            is DriverCallbacks -> driverCallbacks = context
            else -> throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        }
    }

    /**
     * All four references are dropped before super.onDetach so none outlives the attachment to the
     * activity.
     */
    override fun onDetach() {
        studentMainCallbacks = null
        staffCallbacks = null
        mainCallbacks = null
        driverCallbacks = null
        super.onDetach()
    }
}
