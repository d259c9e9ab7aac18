/*
 * Shows one student's attendance records in a swipe-refresh list and lets staff add, edit and
 * delete them, gated by a numeric permission level held in the view model. Records arrive through
 * the view model's getAttendanceItems stream, and its observer renders them into the Adapter or
 * switches to the empty or error view; pull-to-refresh, retry and each successful add or edit call
 * viewModel.getAttendance() to reload that stream. Add and edit both open AddAttendanceDialog as a
 * child fragment and read its answer from the "attendanceResult" fragment result before sending it
 * through viewModel.add. When that request fails and carries no data, the record goes to
 * viewModel.savingOffline, and the saveAttendanceOffline observer reports the outcome and reloads.
 * A successful delete removes the row from the adapter locally instead of reloading.
 */
package iq.ixnolio.smartschools.staff.absence

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.swipe.SwipeRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.BaseFragment
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.databinding.TeAbsenceDetailsBinding
import iq.ixnolio.smartschools.databinding.TeAbsenceDetailsListItemBinding
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.response.Response
import iq.ixnolio.smartschools.staff.absence.vm.StudentAbViewModel
import iq.ixnolio.smartschools.staff.model.AttendanceItem
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.ListResponse
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.hideRefresh
import iq.ixnolio.smartschools.utils.show
import iq.ixnolio.smartschools.utils.showRefresh
import java.util.Calendar

@AndroidEntryPoint
class StudentAttendancesFragment : ReInitable, SwipeRefreshLayout.OnRefreshListener, Hilt_StudentAttendancesFragment() {

    /**
     * Scoped to this fragment, so the loaded list and the permission level survive configuration
     * changes while the fragment lives.
     */
    val viewModel: StudentAbViewModel by viewModels()
    /**
     * The delegate inflates the binding itself, which is why onCreateView only returns
     * binding.root; use it only between onCreateView and view destruction.
     */
    val binding: TeAbsenceDetailsBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Created in onViewCreated; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: Adapter

    companion object {
        /**
         * Stores the three values under the keys "spyid", "scId" and "permissionType" in the
         * arguments bundle, which the framework keeps across fragment recreation.
         */
        fun getInstance(scId: String, spyid: Long, permissionType: Int): StudentAttendancesFragment {
            val fragment = StudentAttendancesFragment()
            val bundle = Bundle()
            bundle.putLong("spyid", spyid)
            bundle.putString("scId", scId)
            bundle.putInt("permissionType", permissionType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Drops any "attendanceResult" stored while no listener was registered, so an old dialog
        // answer is not delivered to a listener set up later for a new view.
        childFragmentManager.clearFragmentResult("attendanceResult")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = Adapter(context)

        binding.list.setAdapter(adapter)
        binding.list.setLayoutManager(LinearLayoutManager(context))
        binding.list.setRefreshListener(this)
        // A tap opens the edit/delete sheet when permissionType is above 3, or when it is exactly
        // 3 and the item's type is 1; for example permissionType 3 with type 2 does nothing.
        adapter.setOnItemClickListener {
            if ((viewModel.permissionType > 2 && adapter.getItem(it).type == 1) || viewModel.permissionType > 3) {
                val attendanceItem = adapter.getItem(it)
                showBottomSheet(attendanceItem, it)
            }
        }
        // Long press follows the same permission rule as a tap and always returns true, marking
        // the event as consumed.
        adapter.setOnItemLongClickListener {
            if ((viewModel.permissionType > 2 && adapter.getItem(it).type == 1) || viewModel.permissionType > 3) {
                val attendanceItem = adapter.getItem(it)
                showBottomSheet(attendanceItem, it)
            }
            true
        }

        binding.floatingActionButton.setOnClickListener {
            showAddAttendanceDialog()
        }

        // Below level 2 the user can only view; adding is hidden, while editing still follows the
        // item rules above.
        if(viewModel.permissionType < 2){
            binding.floatingActionButton.hide()
        }


        // Retry reloads through the same stream that the attendance observer already renders, so
        // it needs no observer of its own.
        binding.errorView.retry.setOnClickListener {
            viewModel.getAttendance()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on each new view.
        setAttendanceItemsObserver()
        setSendingOfflineObserver()

    }

    /**
     * Opens the dialog with no attendanceItem argument, so it acts as a new entry; the answer
     * comes back through the fragment result listener below.
     */
    private fun showAddAttendanceDialog(){
        val dialog = AddAttendanceDialog()
        dialog.arguments = bundleOf().apply {
            putInt("permissionType", viewModel.permissionType)
        }
        dialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog_Notification_Detail)
        dialog.show(childFragmentManager,null)

        // Registering for "attendanceResult" replaces any listener set earlier for that key, so
        // the add and edit dialogs each install their own handler just before they can answer.
        childFragmentManager.setFragmentResultListener("attendanceResult", viewLifecycleOwner) { _, bundle ->
            val type = bundle.getInt("type")
            val date = bundle.getLong("date")
            val periodType = bundle.getInt("periodType")
            val details = bundle.getString("details")

            // Hides the empty view in case an earlier EMPTY state left it showing; the reload
            // after a save then fills the list.
            binding.emptyView.root.visibility = View.GONE
            // The id 0L marks a new record, whereas the edit path passes the existing item's id;
            // the epoch date from the dialog is formatted by DateUtils before sending.
            viewModel.add(0L, type, details?:"",
                DateUtils.formatShortWithDash(date),
                periodType, 0L).observe(viewLifecycleOwner){
                when(it.state){
                    RequestState.LOADING -> {
                        binding.progressBar.show()
                    }
                    RequestState.SUCCESS -> {
                        binding.progressBar.gone()

                        // Only status code 1 counts as saved and triggers a reload; any other code
                        // shows the server's message.
                        if((it.data as SingleResponse).status.statusCode == 1){

                            viewModel.getAttendance()
                            Toasts.success(requireActivity(),
                                "\u0644\u0642\u062f \u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",false)
                        }else{
                            Toasts.error(requireActivity(),
                                (it.data as SingleResponse).status.message,false)
                        }
                    }
                    RequestState.ERROR -> {
                        binding.progressBar.gone()

                        // An error that still carries data shows the error message; one without
                        // data is treated as a failed request, and the entry is queued through
                        // savingOffline.
                        if(it.data != null){
                            Toasts.error(requireActivity(), it.message,false)
                        }else{
                            // Passes the raw date from the dialog, the current time in seconds
                            // (currentTimeMillis divided by 1000), id 0 and false for a new
                            // record.
                            viewModel.savingOffline(details?:"", type, date,
                                System.currentTimeMillis()/1000,
                                periodType, 0L,false)
                        }

                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Same flow as adding, but the dialog gets the existing item to prefill and the request reuses
     * attendanceItem.id.
     */
    private fun showEditAttendanceDialog(attendanceItem: AttendanceItem,position:Int){
        val dialog = AddAttendanceDialog()
        dialog.arguments = bundleOf().apply {
            putParcelable("attendanceItem", attendanceItem)
            putInt("permissionType", viewModel.permissionType)
        }
        dialog.setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog_Notification_Detail)
        dialog.show(childFragmentManager,null)

        childFragmentManager.setFragmentResultListener("attendanceResult", viewLifecycleOwner) { _, bundle ->
            val type = bundle.getInt("type")
            val date = bundle.getLong("date")
            val periodType = bundle.getInt("periodType")
            val details = bundle.getString("details")
            viewModel.add(attendanceItem.id, type, details?:"",
                DateUtils.formatShortWithDash(date),
                periodType, 0L).observe(viewLifecycleOwner){
                // Unlike the add handler, this one reads state and data null-safely, so a null
                // status falls through to the error toast with a null message.
                when(it?.state){
                    RequestState.LOADING -> {
                        binding.progressBar.show()
                    }
                    RequestState.SUCCESS -> {
                        binding.progressBar.gone()

                        val data = it.data as SingleResponse?
                        if(data?.status?.statusCode == 1){

                            viewModel.getAttendance()
                            Toasts.success(requireActivity(),
                                "\u0644\u0642\u062f \u062a\u0645 \u062d\u0641\u0638 \u0627\u0644\u0628\u064a\u0627\u0646\u0627\u062a",false)
                        }else{
                            Toasts.error(requireActivity(),
                                data?.status?.message,false)
                        }
                    }
                    RequestState.ERROR -> {
                        binding.progressBar.gone()

                        if(it.data != null){
                            Toasts.error(requireActivity(), it.message,false)
                        }else{
                            // The offline copy carries the item's id and true, which the add path
                            // sets to 0 and false.
                            viewModel.savingOffline(details?:"", type, date,
                                System.currentTimeMillis()/1000,
                                periodType, attendanceItem.id,true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Resets the app bar title and hides its subtitle
     */
    override fun reInit(){
        // Skips the update when the fragment is detached or no callbacks are set.
        if(context != null && mainCallbacks != null) {
            mainCallbacks?.appBarManger?.setTitleText("\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u063a\u064a\u0627\u0628")
            mainCallbacks?.appBarManger?.hideSubTitle()
        }
    }

    /**
     * Builds a bottom sheet offering delete and edit for the tapped row; position is captured now
     * and used later to remove the row.
     */
    private fun showBottomSheet (attendanceItem: AttendanceItem,position: Int){
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.te_absence_bottom_sheet, null)
        view.findViewById<View>(R.id.delete).setOnClickListener {
            // The sheet is closed before the confirmation or edit dialog opens, so the two are
            // never on screen together.
            dialog.cancel()
            iq.ixnolio.smartschools.utils.Dialogs.confirm(activity, "\u062a\u0623\u0643\u064a\u062f",
                "\u062d\u0630\u0641 \u0627\u0644\u063a\u064a\u0627\u0628/\u0627\u0644\u0627\u062c\u0627\u0632\u0629 \u061f",
                object : Dialogs.ConfirmDialogListener {
                    override fun onYes() {
                        // Observing the delete result against viewLifecycleOwner means a response
                        // arriving after the view is destroyed is not delivered.
                        val data = viewModel.delete(attendanceItem.id)
                        data.observe(viewLifecycleOwner){
                            when(it?.state){
                                RequestState.LOADING -> {
                                    binding.progressBar.show()
                                }
                                RequestState.SUCCESS -> {
                                    binding.progressBar.gone()
                                    val result = it.data as Response?
                                    if(result?.status?.statusCode == 1){

                                        // Removes the row by the position captured when the sheet
                                        // opened, without reloading from the view model.
                                        adapter.remove(position)

                                    }else{
                                        Toasts.error(requireActivity(),
                                            result?.status?.message,false)
                                    }
                                }
                                RequestState.ERROR -> {
                                    binding.progressBar.gone()
                                    Toasts.error(requireActivity(), it.message,false)
                                }
                                else -> {}
                            }

                        }
                    }

                    // Declining needs no action; the sheet is already closed.
                    override fun onNo() {

                    }
                }).show()
        }
        view.findViewById<View>(R.id.edit).setOnClickListener {
            dialog.cancel()
            showEditAttendanceDialog(attendanceItem, position)
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun setAttendanceItemsObserver(){
        // Renders each RequestState: SUCCESS and LOADING or ERROR with cached data replace the
        // adapter contents, and an empty or missing list leads to the empty or error view.
        viewModel.getAttendanceItems.observe(viewLifecycleOwner) {
            when (it.state) {
                RequestState.SUCCESS -> {
                    binding.list.hideRefresh()
                    val items: List<AttendanceItem>? = (it.data as ListResponse).items
                    // An empty SUCCESS shows the empty view but leaves the adapter's existing rows
                    // in place.
                    if (!items.isNullOrEmpty()) {
                        adapter.clear()
                        adapter.addAll(items)
                    } else {
                        binding.emptyView.root.show()
                    }


                }
                RequestState.LOADING -> {
                    // Cached data delivered while loading is shown right away, and the refresh
                    // spinner stays until a final state arrives.
                    if (it.data != null) {
                        val items: List<AttendanceItem>? = (it.data as ListResponse).items
                        if (!items.isNullOrEmpty()) {
                            adapter.clear()
                            adapter.addAll(items)

                        }
                    }
                    binding.list.showRefresh()
                    binding.emptyView.root.gone()
                    binding.errorView.root.gone()
                }
                RequestState.ERROR -> {
                    // With cached rows the list stays visible after a failure; the error view
                    // appears only when there is nothing to show.
                    if (it.data != null) {
                        val items: List<AttendanceItem>? = (it.data as ListResponse).items
                        if (!items.isNullOrEmpty()) {
                            adapter.clear()
                            adapter.addAll(items)
                        } else {
                            binding.errorView.root.show()
                        }
                    } else {
                        binding.errorView.root.show()

                    }
                    binding.list.hideRefresh()

                }
                RequestState.EMPTY -> {
                    binding.list.hideRefresh()
                    binding.emptyView.root.show()
                    // Limits the empty-state animation to frame 35 before playing it.
                    binding.emptyView.emptyIcon.setMaxFrame(35)
                    binding.emptyView.emptyIcon.playAnimation()
                }
                else -> {
                }
            }
        }
    }

    private fun setSendingOfflineObserver(){

        // Receives the outcome of savingOffline calls from either dialog; data is expected to be a
        // message string in both SUCCESS and ERROR.
        viewModel.saveAttendanceOffline.observe(viewLifecycleOwner){ status ->
            when(status.state){
                RequestState.SUCCESS -> {
                    Toasts.success(requireActivity(),
                        status.data as String)
                    // Reloads after an offline save so the list includes the queued entry, if the
                    // view model's list reflects it.
                    viewModel.getAttendance()
                }
                RequestState.ERROR -> {
                    Toasts.error(requireActivity(), status.data as String?)
                }
                else -> {}
            }
        }
    }

    /**
     * Called by the list's swipe-refresh; the result arrives through the attendance observer.
     */
    override fun onRefresh() {
        viewModel.getAttendance()
    }


    class Adapter(context: Context?) : RecyclerArrayAdapter<AttendanceItem>(context){

        /**
         * Indexed directly by Calendar.DAY_OF_WEEK, whose values run 1 to 7, so slot 0 is only a
         * placeholder and never read.
         */
        val daysName = arrayOf(
            "",
            "\u0627\u0644\u0623\u062d\u062f",
            "\u0627\u0644\u0623\u062b\u0646\u064a\u0646",
            "\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621",
            "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621",
            "\u0627\u0644\u062e\u0645\u064a\u0633",
            "\u0627\u0644\u062c\u0645\u0639\u0629",
            "\u0627\u0644\u0633\u0628\u062a"
        )

        /**
         * RecyclerArrayAdapter's factory method; every row uses the same layout, so viewType is
         * ignored.
         */
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int):
                BaseViewHolder<AttendanceItem> {
            val binding = TeAbsenceDetailsListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        /**
         * Inner so it can reach the adapter's daysName and context while binding.
         */
        inner class ViewHolder(private val binding:TeAbsenceDetailsListItemBinding)
            : BaseViewHolder<AttendanceItem>(binding.root){

            override fun setData(data: AttendanceItem) {
                super.setData(data)

                // Indexed by data.lessons only when lessons is above 0, so entries 1 to 7 are the
                // ones read; for example lessons 3 picks the fourth entry.
                val list = listOf(
                    "\u064a\u0648\u0645 \u0643\u0627\u0645\u0644",
                    "\u062f\u0631\u0633 \u0648\u0627\u062d\u062f",
                    "\u062f\u0631\u0633\u0627\u0646",
                    "\u062b\u0644\u0627\u062b\u0629 \u062f\u0631\u0648\u0633",
                    "\u0627\u0631\u0628\u0639\u0629 \u062f\u0631\u0648\u0633",
                    "\u062e\u0645\u0633\u0629 \u062f\u0631\u0648\u0633",
                    "\u0633\u062a\u0629 \u062f\u0631\u0648\u0633",
                    "\u0633\u0628\u0639\u0629 \u062f\u0631\u0648\u0633"
                )

                // Null or empty details hide the view entirely instead of showing a blank line.
                if(data.details.isNullOrEmpty()){
                    binding.attendanceDetails.gone()
                }else{
                    binding.attendanceDetails.show()
                    binding.attendanceDetails.text = data.details
                }

                if(data.lessons>0){
                    binding.attendanceLessons.text = "\u0639\u062f\u062f \u0627\u0644\u062f\u0631\u0648\u0633 : ${list[data.lessons]}"
                }else{
                    binding.attendanceLessons.text = "\u064a\u0648\u0645 \u0643\u0627\u0645\u0644"
                }


                // Set on every bind, also when the details view is hidden; a selected TextView is
                // what lets a marquee ellipsize scroll.
                binding.attendanceDetails.isSelected = true
                val calendar = Calendar.getInstance()
                // reldate is in seconds and Calendar needs milliseconds, hence the factor 1000.
                calendar.timeInMillis = data.reldate*1000

                // Calendar.MONTH is zero-based, so 1 is added; no zero padding is applied, so
                // month 0 shows as 1 rather than 01.
                binding.attendanceDate.text = "${calendar[Calendar.YEAR]}" +
                        "/${calendar[Calendar.MONTH]+1}" +
                        "/${calendar[Calendar.DAY_OF_MONTH]}"

                binding.attendanceDay.text = daysName[calendar[Calendar.DAY_OF_WEEK]]

                // isadmin equal to 1 shows a fixed label instead of the staff name; any other
                // value shows stuffname.
                if(data.isadmin == 1){
                    binding.attendanceUser.text = "\u0627\u0644\u0625\u062f\u0627\u0631\u0629"
                }else{
                    binding.attendanceUser.text = data.stuffname
                }
                // Type 1 gets one label and a red card; every other type value gets the second
                // label and a green card.
                if(data.type == 1){
                    binding.attendanceState.text = "\u063a\u064a\u0627\u0628"
                    binding.attendanceStateParent.setCardBackgroundColor(
                        ContextCompat.getColor(context,R.color.md_red400))
                }else{
                    binding.attendanceState.text = "\u0627\u062c\u0627\u0632\u0629"
                    binding.attendanceStateParent.setCardBackgroundColor(
                        ContextCompat.getColor(context,R.color.md_green400))
                }

                // The waiting flag toggles an indicator, and both branches set it because views
                // are reused across rows.
                if(data.waiting){
                    binding.waiting.show()
                }else{
                    binding.waiting.gone()
                }

            }
        }

    }
}
