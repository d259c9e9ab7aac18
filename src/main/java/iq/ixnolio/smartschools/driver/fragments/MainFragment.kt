/*
 * Drives the driver's start screen, made up of a background image, a progress bar, a start button
 * and a retry button. The arguments from newInstance decide whether the start button begins
 * enabled and whether the progress bar begins hidden. Clicks go to the host activity through
 * DriverCallbacks, and onAttach requires the activity to implement that and MainCallbacks. The
 * activity then reports results back through onServerSyncFinished, showProgress or
 * onStartTripFinished. Those methods touch views set in onViewCreated, so they must only be called
 * once the view exists.
 */
package iq.ixnolio.smartschools.driver.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.driver.interfaces.DriverCallbacks
import iq.ixnolio.smartschools.driver.response.InfoResponse
import iq.ixnolio.smartschools.driver.viewModel.MainViewModel
import iq.ixnolio.smartschools.driver.viewModel.TripViewModel
import iq.ixnolio.smartschools.staff.utils.StaffCallbacks
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /** متغيرات الكائنات **/
    private lateinit var viewModel: MainViewModel
    private lateinit var baseViewModel: BaseViewModel
    private lateinit var tripViewModel: TripViewModel

    /**
     * Set to the host activity in onAttach; the start and retry clicks are forwarded here.
     */
    private lateinit var callbacks: DriverCallbacks
    private lateinit var mainCallbacks: MainCallbacks


    /** متغيرات الواجهة الرسومية **/
    private lateinit var progressBar: ProgressBar
    private lateinit var startButton: Button
    private lateinit var reTryButton: Button
    lateinit var backGround: AppCompatImageView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dr_fragment_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // بدء تشغيل الكائنات
        baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
        // Scoping to requireActivity returns the same view model instances that other fragments in
        // this activity get.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        tripViewModel = ViewModelProvider(requireActivity()).get(TripViewModel::class.java)

        // عرض الواجهة الرسومية
        progressBar = view.findViewById(R.id.progressBar)
        startButton = view.findViewById(R.id.startButton)
        reTryButton = view.findViewById(R.id.retryButton)
        backGround = view.findViewById(R.id.dr_bg)

        // Glide loads the drawable asynchronously, so the image can appear after the rest of the
        // view.
        Glide.with(this)
            .load(R.drawable.dr_bg)
            .into(backGround)

        val args = arguments
        args?.let {
            // getBoolean returns false for a missing key, so the button changes only when the flag
            // was passed as true; otherwise it keeps the layout's state.
            if (it.getBoolean("activateStartButton")) {
                startButton.isEnabled = true
            }

            // Defaults to true here, so only an explicit false hides the progress bar.
            if (!it.getBoolean("showProgress", true)) {
                progressBar.visibility = View.GONE
            }
        }

        startButton.setOnClickListener {
            // Disabling first stops repeated taps from calling onStartClicked again until
            // showProgress(false) or onStartTripFinished re-enables the button.
            startButton.isEnabled = false
            progressBar.visibility = View.VISIBLE
            callbacks.onStartClicked()
        }

        reTryButton.setOnClickListener {
            // The retry button stays hidden until a later onServerSyncFinished without a positive
            // state shows it again.
            reTryButton.visibility = View.GONE
            callbacks.refresh()
        }
    }

    /** دوال الرد مع (العمليات الخلفية) **/
    fun onServerSyncFinished(response: InfoResponse?){
        progressBar.visibility=View.GONE
        // A null response or null info counts as state 0. For example, state 2 enables the start
        // button, while 0 or a negative value shows retry instead.
        val state = if((response!=null) && (response.info!=null)) response.info.state else 0
        if(state>0) startButton.isEnabled=true
        else reTryButton.visibility=View.VISIBLE
    }
    fun showProgress(show: Boolean){
        // Showing progress leaves the button alone; hiding it also re-enables the start button.
        if(show) progressBar.visibility=View.VISIBLE
        else{
            progressBar.visibility=View.GONE
            startButton.isEnabled=true
        }
    }
    fun onStartTripFinished(){
        progressBar.visibility=View.GONE
        startButton.isEnabled=true
    }

    companion object {
        /**
         * showProgress defaults to true, so newInstance(true) enables the button and leaves the
         * progress bar as the layout shows it.
         */
        fun newInstance(activateStartButton: Boolean, showProgress: Boolean = true): MainFragment{
            val args = Bundle()
            args.putBoolean("activateStartButton",activateStartButton)
            args.putBoolean("showProgress",showProgress)
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both interfaces are checked at attach time, so a host that lacks either one fails here
        // rather than on the first click.
        if (context !is DriverCallbacks)
            throw RuntimeException(context.javaClass.name + " must implement " + StaffCallbacks::class.java.name)
        callbacks = context

        if (context !is MainCallbacks)
            throw RuntimeException(context.javaClass.name + " must implement " + MainCallbacks::class.java.name)
        mainCallbacks = context
    }

}
