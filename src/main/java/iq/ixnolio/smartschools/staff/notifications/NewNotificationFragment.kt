/*
 * Lets staff write a notification: they pick a recipient group from a spinner, enter a title and a
 * message, attach images, and send it all through SendNotificationViewModel. The "type" argument
 * decides which SharedData topic list fills the spinner and which app bar title reInit shows. A
 * placeholder sits at index 0 of the list and means "nothing chosen". Images picked through
 * FileChoosingManager become UploadableItem rows in NewNotificationImageAdapter, and upload
 * progress arrives as EventBus events that update the matching row. The fragment registers on
 * EventBus in onViewCreated and unregisters in onDestroy.
 */
package iq.ixnolio.smartschools.staff.notifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.bryant.progresslibrary.BGradualProgress
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.informramiz.androidfilepickerlibrary.FileInfo
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.common.RecyclerAdapter
import com.kbeanie.multipicker.api.entity.ChosenAudio
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import com.kbeanie.multipicker.api.entity.ChosenVideo

import dagger.hilt.android.AndroidEntryPoint

import id.zelory.compressor.Compressor

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.customs.utils.Toasts
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.model.UploadableItem
import iq.ixnolio.smartschools.response.RequestState
import iq.ixnolio.smartschools.staff.SharedData
import iq.ixnolio.smartschools.staff.model.SendNotificationTopic
import iq.ixnolio.smartschools.staff.notifications.vm.SendNotificationViewModel
import iq.ixnolio.smartschools.student.extra.FinishTeacherInfoFetch
import iq.ixnolio.smartschools.student.extra.NotificationImageUploadEvent
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.response.SingleResponse
import iq.ixnolio.smartschools.utils.CrashUtils
import iq.ixnolio.smartschools.utils.FileChoosingManager

import java.io.File
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NewNotificationFragment : Hilt_NewNotificationFragment(), ReInitable
{
    private lateinit var spinner: Spinner
    private lateinit var titleEditText: EditText
    private lateinit var messageEdiText: EditText
    private lateinit var sendButton: Button
    private lateinit var spinnerProgressBar: ProgressBar
    private lateinit var fileChoosingManager: FileChoosingManager
    private lateinit var viewModel: SendNotificationViewModel
    private lateinit var imageAdapter: NewNotificationImageAdapter
    private lateinit var imagesList: RecyclerView
    private lateinit var spinnerContainer: View
    private lateinit var progressBar: View
    // Holds the spinner's items: index N is spinner position N, and index 0 is the placeholder
    // topic.
    private lateinit var topicsList: ArrayList<SendNotificationTopic>

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) =
            NewNotificationFragment().apply {
                arguments = bundle
            }
    }


    // Because the subscription is sticky, an event posted before registration is still delivered
    // when register runs. The loading indicator is hidden in every case, but the container only
    // opens the spinner when the status code is 1.
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefreshInfoFinished(finishTeacherInfoFetch: FinishTeacherInfoFetch)
    {
        spinnerProgressBar.visibility = View.INVISIBLE
        if (finishTeacherInfoFetch.response?.status?.statusCode == 1
        )
        {
            spinnerContainer.isEnabled = true
            spinnerContainer.setOnClickListener {
                spinner.performClick()
            }
        }
    }

    // Finds the row by getItemPosition on the event's item, so it depends on the adapter holding
    // an equal item. The range check skips events for rows that were removed, which give a
    // negative index. Progress comes from the event, while state comes from the item inside it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImageUploadEvent(notificationImageUploadEvent: NotificationImageUploadEvent)
    {
        notificationImageUploadEvent.uploadableItem?.let {
            val index = imageAdapter.getItemPosition(it)
            if (index in 0 until imageAdapter.count)
            {
                imageAdapter.getItem(index).progress = notificationImageUploadEvent.progress
                imageAdapter.getItem(index).state = it.state
                imageAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return inflater.inflate(R.layout.te_activity_new_notification, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view, so the view model is looked up and init is
        // called only once per instance, not on each view recreation.
        if(!::viewModel.isInitialized)
        {
            viewModel = ViewModelProvider(this)[SendNotificationViewModel::class.java]
            arguments?.let { bundle ->
                if(bundle.containsKey("type"))
                {
                    viewModel.init(bundle.getInt("type"))
                }
            }

        }


        spinner = view.findViewById<Spinner>(R.id.spinner)
        titleEditText = view.findViewById<EditText>(R.id.editText4)
        messageEdiText = view.findViewById<EditText>(R.id.editText3)
        sendButton = view.findViewById<Button>(R.id.send)
        spinnerContainer = view.findViewById<View>(R.id.spinnerContainer)
        progressBar = view.findViewById<View>(R.id.progressBar)
        spinnerProgressBar = view.findViewById<ProgressBar>(R.id.spinnerProgressBar)

        // requireArguments throws if no bundle was set, so the fragment must be built through
        // newInstance or given arguments in some other way.
        val arguments = requireArguments()

        // Type 1 gives topiclist1, type 2 gives topiclist2, and any other value (or a missing key,
        // read as 0) gives an empty list that holds only the placeholder. Copying into a new
        // ArrayList keeps the insert below from changing the shared lists.
        topicsList = when(arguments.getInt("type"))
        {

            1 -> ArrayList(SharedData.topiclist1)
            2 -> ArrayList(SharedData.topiclist2)

            else -> ArrayList()
        }


        topicsList.add(0, SendNotificationTopic("اختر مجموعة المستلمين"))


        spinner.adapter =
            SpinnerAdapter(
                requireContext(),
                R.layout.st_list_fee_item,
                topicsList)
        // Passing false selects the placeholder without animating the spinner.
        spinner.setSelection(0,false)



            titleEditText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500))
            messageEdiText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.grey_500))

        sendButton.setOnClickListener {
            // Sending is allowed only with a real topic (position 1 or above) and a non-empty
            // title and message. Otherwise an info toast asks for the missing input.
            if (spinner.selectedItem != null
                && spinner.selectedItemPosition>=1
                && titleEditText.text != null
                && titleEditText.text.isNotEmpty()
                && messageEdiText.text != null
                && messageEdiText.text.isNotEmpty()
            )
            {
                sendNotification()
            }
            else Toasts.info(requireActivity(),
                "يرجى أختيار مجموعة المستلمين و كتابة معلومات التبليغ", false)

        }

        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)

        imagesList = view.findViewById(R.id.noti_images_list) as RecyclerView
        imagesList.layoutManager = layoutManager
        imageAdapter = NewNotificationImageAdapter(requireActivity(),
            ArrayList<UploadableItem>())
        // The footer is the "add image" tile at the end of the row; tapping it opens the picker
        // (see AddImageAdapterFooterView).
        imageAdapter.addFooter(AddImageAdapterFooterView(requireContext()))
        imagesList.adapter = imageAdapter

        fileChoosingManager = FileChoosingManager(this, object : FileChoosingManager.FileChoseListener
        {
            override fun onImagePicked(chosenImage: ChosenImage, tag: Any?)
            {

                addToUploadables(chosenImage)
            }

            override fun onImagesPicked(chosenImages: List<ChosenImage>, tag: Any?)
            {
                super.onImagesPicked(chosenImages, tag)
                for (chosenImage in chosenImages)  addToUploadables(chosenImage)
            }
            override fun onFilePicked(chosenFile: ChosenFile, tag: Any?)
            {

                // Only files whose MIME type contains "image" are accepted. The compressed file
                // that is returned is not used, because the original path is what gets added. If
                // compression throws, the file is reported as corrupted and logged instead of
                // being added.
                if(chosenFile.mimeType!=null && chosenFile.mimeType.contains("image"))
                {

                    try
                    {
                        Compressor.getDefault(context)
                            .compressToFile(File(chosenFile.originalPath));
                        addToUploadables(chosenFile);
                    }
                    catch (e: Exception)
                    {
                        Toasts.error(requireActivity(), getString(R.string.corrupted_file))

                        CrashUtils.logCrash(Throwable(e.message+" - File Picked - "+chosenFile.displayName+" mime="+chosenFile.mimeType+" ex="+chosenFile.extension))

                    }
                }
                else
                {
                    Toasts.error(requireActivity(), getString(R.string.invalid_file))


                }
            }
            override fun onCameraPicked(chosenImage: ChosenImage, tag: Any?)
            {
                addToUploadables(chosenImage);
            }



            override fun onCameraVideoPicked(chosenVideo: ChosenVideo, tag: Any?)
            {

            }

            override fun onAudioPicked(chosenAudio: ChosenAudio, tag: Any?)
            {

            }

            override fun onAudioRecorded(chosenAudio: ChosenAudio, tag: Any?)
            {
            }

            override fun onError(type: FileChoosingManager.ERROR_TYPE, error: String)
            {
                Toasts.error(requireActivity(), error)
            }

            // Builds an upload entry with a fresh random UUID, the "Notifications" folder name,
            // the file path, the MIME type and the school id from the view model's session. It
            // then appends the entry to the image row. Gallery and camera images come here
            // directly, without the compression step.
            fun addToUploadables(
                chosenFile: ChosenFile
            )
            {
                val item = UploadableItem(
                    UUID.randomUUID(),
                   "Notifications",
                    chosenFile.originalPath,
                    chosenFile.mimeType,
                    1, viewModel.session.school.scId
                )
                imageAdapter.add(item)
            }

        })

        // A second picking path. An entry is added only when a File was produced, and its MIME
        // type comes from the content resolver, so it is null when the fragment has no activity.
        fileChoosingManager.onFileSelected = { fileInfo: FileInfo, file: File? ->

                if(file!=null)
                {

                    val item = UploadableItem(
                        UUID.randomUUID(),
                        "Notifications",
                        fileInfo.path,
                        activity?.contentResolver?.getType(
                            fileInfo.uri
                        ), 1, viewModel.session.school.scId
                    )
                    imageAdapter.add(item)


                }

        }

        // Lets the gallery return several images at once, which are delivered through
        // onImagesPicked.
        fileChoosingManager.allowMultipleImages = true



        // the view may be recreated from the back stack while this instance stays registered
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this)
        }
    }


    // Picker results come back to the fragment, so they are forwarded for the manager to send to
    // the listener above.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        fileChoosingManager.onActivityResult(data, requestCode, resultCode);
    }

    // The host activity must implement MainCallbacks, or attaching fails with a RuntimeException.
    // The host is kept for reInit to use when setting the app bar.
    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        if (context !is MainCallbacks)
        {
            throw RuntimeException(
                context.javaClass.name + " must implement " + MainCallbacks::class.java.name
            )
        }
        mainCallbacks = context
    }

    // Sets the app bar title for types 1 and 2 and leaves it unchanged for other types. The
    // subtitle is hidden whenever a context and callbacks are present.
    override fun reInit()
    {
        if (context != null)
        {
            mainCallbacks?.let { callbacks ->
                val arguments = requireArguments()

                when (arguments.getInt("type"))
                {
                    1 -> callbacks.appBarManger?.setTitleText("إرسال تبليغ إداري")
                    2 -> callbacks.appBarManger?.setTitleText("إرسال تبليغ علمي")

                }
                callbacks.appBarManger?.hideSubTitle()
            }
        }
    }

    // Locks the send button and shows progress until the request reaches SUCCESS or ERROR. Both
    // outcomes unlock the button and restore the item animator. Only a status code of 1 clears the
    // form, the images and the view model's compressed image list; any other code shows the
    // server's message and keeps the input for a retry.
    private fun sendNotification()
    {
        sendButton.isEnabled = false
        progressBar.visibility = View.VISIBLE
        // With no item animator, the many notifyItemChanged calls from upload progress events
        // redraw rows in place without change animations.
        imagesList.itemAnimator = null
        Toasts.infoShort(requireActivity(), "جاري الارسال ..", false)
        // "topic" holds the trimmed title text. Trimming with it <= ' ' removes leading and
        // trailing spaces and control characters.
        val topic = titleEditText.text.toString().trim { it <= ' ' }
        val message = messageEdiText.text.toString().trim { it <= ' ' }


            // The topic id is read from topicsList at the selected position; the validation above
            // makes that position 1 or higher. Observing with viewLifecycleOwner ends the
            // observation when the view is destroyed.
            viewModel.sendNotification(
                topicsList[spinner.selectedItemPosition].TopicId.toLong(),topic,message,imageAdapter.allData
            ).observe(viewLifecycleOwner,{

                when(it.state)
                {
                    RequestState.SUCCESS ->
                    {
                        sendButton.isEnabled = true
                        progressBar.visibility = View.GONE
                        imagesList.itemAnimator = DefaultItemAnimator()
                        val response = it.data as SingleResponse?
                        val success = response?.status?.statusCode == 1
                        if (success)
                        {
                            Toasts.success(
                                requireActivity(),
                                "تم ارسال الاشعار",
                                false
                            )
                            // Going back to position 0 restores the placeholder, so the next send
                            // needs a new group choice.
                            spinner.setSelection(0)
                            titleEditText.setText("")
                            messageEdiText.setText("")
                            imageAdapter.removeAll()
                            viewModel.compressedImages?.clear()
                        }
                        else Toasts.error(
                            requireActivity(),
                            response?.status?.message,
                            false
                        )

                    }

                    RequestState.ERROR ->
                    {
                        sendButton.isEnabled = true
                        progressBar.visibility = View.GONE
                        imagesList.itemAnimator = DefaultItemAnimator()
                        Toasts.error(
                            requireActivity(),

                            it.message,

                            false
                        )
                    }

                    else -> {}

                }

            })

    }

    // Pairs with the guarded register in onViewCreated. Unregistering here rather than per view
    // keeps the subscription while the view is recreated from the back stack.
    override fun onDestroy()
    {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    // Draws the closed spinner and its dropdown rows with the same layout. The placeholder row is
    // grey and hides the recipient count, while real topics show "عدد المستلمين : " followed by
    // ReceiversCount.
    class SpinnerAdapter(context: Context, textViewResourceId: Int, val objects:ArrayList<SendNotificationTopic>) :
            ArrayAdapter<SendNotificationTopic>(context, textViewResourceId, objects) {

            val inflater: LayoutInflater
            init {
                inflater = LayoutInflater.from(context)
            }



        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getCustomView(position, convertView, parent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return getCustomView(position, convertView, parent)
        }

        /**
         * Reports the size of the list passed in, placeholder included.
         */
        override fun getCount(): Int {
            return objects.size
        }

        private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
            var  convertView = convertView
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.te_list_topic_item, parent, false)
            }


            val text = convertView!!.findViewById(R.id.te_topic_title) as AppCompatTextView
            val item = objects[position]
            text.text = item.Title.toString()
            // The first time a row view is bound, its original text colors are saved in the tag. A
            // recycled view that was greyed for position 0 and later reused for position 2 then
            // gets its real color back.
            if (text.tag == null) text.tag = text.textColors

            if(position==0)
            {
                text.setTextColor(ContextCompat.getColor(context,R.color.grey_500))
                (convertView.findViewById(R.id.te_topic_count) as AppCompatTextView).visibility = View.GONE
            }
            else text.setTextColor(text.tag as ColorStateList)

            if (position != 0)
            {
                val count_text = convertView.findViewById(R.id.te_topic_count) as AppCompatTextView
               count_text.visibility = View.VISIBLE
                count_text.text=" عدد المستلمين : "+item.ReceiversCount
            }



            return convertView
        }
    }


// Shows the attached images with a delete button on each and, while an upload runs, its progress.
class NewNotificationImageAdapter(private val activity: Activity, items:List<UploadableItem>) : RecyclerArrayAdapter<UploadableItem>(activity, items)
{

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int):
            BaseViewHolder<UploadableItem>
    {
        val view =
            LayoutInflater.from(context).inflate(R.layout.te_newnoti_images_item,
                parent, false)

        return Holder(view)
    }

    inner class Holder(itemView: View) : BaseViewHolder<UploadableItem>(itemView)
    {
        var imageView: OpenImageView
        var uploadProgress: BGradualProgress
        var delteimage: ImageView

        init
        {

            imageView = itemView.findViewById(R.id.imageView)
            uploadProgress = itemView.findViewById(R.id.uploadProgressBar)
            delteimage = itemView.findViewById<ImageView>(R.id.deleteimage)

            // dataPosition is the item's index among the data rows, which excludes the footer, so
            // the right UploadableItem is removed.
            delteimage.setOnClickListener{
                this@NewNotificationImageAdapter.remove(dataPosition)
            }
        }


        override fun setData(data: UploadableItem?)
        {
            super.setData(data)
            // Tapping the image opens the local file by its file URI. Glide loads the same file
            // and fits it inside the view.
            imageView.enableOpen(activity,Uri.fromFile(File(data!!.filePath)))
            val options = RequestOptions()
                .fitCenter()

            Glide.with(context)
                .load(File(data.filePath))
                .apply(options)
                .into(imageView)


            // Progress is shown only while the item is in STATE_RUNNING. The label uses the
            // progress value as text, and the bar gets it truncated to an Int. Any other state
            // hides the bar.
            if (data.state == UploadableItem.STATE_RUNNING)
            {
                uploadProgress.visibility = View.VISIBLE
                uploadProgress.setText(data.progress.toString() + " %")
                uploadProgress.progress = data.progress.toInt()
            }
            else
            {
                uploadProgress.visibility = View.GONE
            }


        }

    }
}

// Declared inner so it can reach the fragment's fileChoosingManager; it shows the add tile as an
// 84dp square.
inner class AddImageAdapterFooterView( val context: Context) : RecyclerAdapter.ItemView
{


    override fun onCreateView(parent: ViewGroup?): View
    {
        val addPageView = LayoutInflater.from(context)
            .inflate(R.layout.te_lits_lecture_addpage, parent, false)

        addPageView.layoutParams = RecyclerView.LayoutParams(
            DensityUtils.dp2Px(84),
            DensityUtils.dp2Px(84)
        )

        return addPageView
    }

    override fun onBindView(headerView: View?)
    {
        // Each bind replaces the click listener, which opens the attach dialog limited to image
        // MIME types.
        headerView!!.setOnClickListener {
            fileChoosingManager.openAttachDialog(FileChoosingManager.MIME_IMAGES)
        }
    }


}
}
