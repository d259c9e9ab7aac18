/*
 * Lists the files attached to a homework in a recycler, one row per HomeworkFile, showing its
 * title, formatted date, readable size and a type icon. The base RecyclerArrayAdapter holds the
 * items, OnCreateViewHolder inflates each row, and ViewHolder.setData binds one item to it. When
 * showDelete is set, tapping the delete icon removes the row from the adapter. Files whose id is
 * above zero need a confirmation dialog first. A progress bar is shown only while the file's
 * download is running.
 */
package iq.ixnolio.smartschools.staff.hw.a

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bryant.progresslibrary.BGradualProgress
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DateUtils
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.utils.FileUtils

/**
 * showDelete is fixed for the adapter's whole life, so either every row has a working delete icon
 * or no row has one. activity is the host that the confirmation dialog is shown in.
 */
class HwFilesAdapter(context: Context, val showDelete: Boolean = false , private val activity: Activity) : RecyclerArrayAdapter<HomeworkFile>(context) {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        val view = layoutInflater.inflate(R.layout.te_lits_hw_file, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<HomeworkFile>(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val title: AppCompatTextView = itemView.findViewById(R.id.title)
        private val date: AppCompatTextView = itemView.findViewById(R.id.time)
        private val deleteIcon: View = itemView.findViewById(R.id.delete)
        private val size: AppCompatTextView = itemView.findViewById(R.id.size)
        private val downloadProgressBar: BGradualProgress = itemView.findViewById(R.id.downloadProgressBar)

        override fun setData(data: HomeworkFile) {
            super.setData(data)

            title.text = data.fileTitle
            date.text = DateUtils.formatTimeOrDate(data.date)
            size.text = FileUtils.humanReadableByteCountBin(data.size)
            // FileUtils.getIcon maps the file type to a drawable resource, which is resolved
            // against the adapter's context.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, FileUtils.getIcon(data.fileType)))
            if(showDelete){
                deleteIcon.setOnClickListener {
                    // Files with an id above zero ask for confirmation first, and all others are
                    // removed at once. Removal reads adapterPosition at tap time, so it targets
                    // the row's current place even after earlier rows have been removed.
                    if (data.id > 0) {
                        iq.ixnolio.smartschools.utils.Dialogs.confirm(activity, "تأكيد"
                                , "هل تريد حذف الملف ؟ لن تستطيع التراجعن عن العملية بعد الحفظ", object : Dialogs.ConfirmDialogListener {
                            override fun onYes() {
                                this@HwFilesAdapter.remove(adapterPosition)
                            }

                            override fun onNo() {
                            }
                        })
                    } else {
                        this@HwFilesAdapter.remove(adapterPosition)
                    }
                }
            }else {
                deleteIcon.visibility = View.GONE
            }

            // The float progress is truncated for both the bar and its label, so 42.7 shows as 42.
            // Any state other than running hides the bar.
            if (data?.downloadableItem != null && data?.downloadableItem?.state == DownloadableItem.STATE_RUNNING) {
                downloadProgressBar.visibility = View.VISIBLE
                downloadProgressBar.progress = data.downloadableItem.progress.toInt()
                downloadProgressBar.setText("${data.downloadableItem.progress.toInt()}")
            } else downloadProgressBar.visibility = View.GONE

        }

    }
}
