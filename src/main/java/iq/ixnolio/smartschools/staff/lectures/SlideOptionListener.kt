/*
 * Handles the edit, delete and image-scale actions of one slide row. Each action works on the
 * shared LectureSlideItem and then refreshes the row through the adapter. Text and link edits open
 * a dialog whose callback writes the new value and notifies the row. Image changes go through the
 * fragment's file chooser. Deleting also queues the attached file's id in the view model. The
 * image-scale popup is built in code, and a pick changes both the shown view and the stored scale
 * at once.
 */
package iq.ixnolio.smartschools.staff.lectures

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import br.com.simplepass.loadingbutton.setPadding

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.customs.views.OpenImageView
import iq.ixnolio.smartschools.staff.lectures.dialog.TextEditorDialog
import iq.ixnolio.smartschools.staff.model.LectureSlideItem
import iq.ixnolio.smartschools.utils.FileChoosingManager

internal class SlideOptionListener(
    private val holder: AddSlideFragment.Adapter.ViewHolder,
    private val adapter: AddSlideFragment.Adapter,
    private val data: LectureSlideItem,
    private val fragment: AddSlideFragment
) : SlideItemView.OnOptionClickListener {

    override fun delete() {
        val itemView = holder.slideItemView.getView()
        val itemCount = adapter.count
        // A data position outside 0 until count leaves both the list and deletedFiles unchanged.
        if (holder.dataPosition in 0 until itemCount) {
            adapter.remove(holder.dataPosition)
            data.file?.let {
                fragment.viewModel.deletedFiles.add(it.id)
            }
        }
    }

    /**
     * The dialog starts from the slide's current HTML, passed under the "html" key. Its listener
     * replaces data.text with the edited result.
     */
    override fun changeText(view: View) {
        val dialog = TextEditorDialog()
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog_large)
        dialog.setListener { html ->
            data.text = html
            // Refreshes by adapter position, which counts header rows, rather than by data
            // position.
            adapter.notifyItemChanged(holder.adapterPosition)
        }
        val bundle = Bundle()
        bundle.putString("html", data.text)
        dialog.arguments = bundle
        dialog.show(fragment.childFragmentManager, null)
    }

    override fun changeLink(view: View) {
        // Does nothing when the holder has no context.
        val ctx = holder.context ?: return

        val link = data.youtubeUrl

        Dialogs.inputDialog(ctx, "ادخل الرابط الجديد", link, false) {
            data.youtubeUrl = it
            adapter.notifyItemChanged(holder.adapterPosition)
        }.show()
    }

    /**
     * Only opens the chooser; the slide data is not changed here.
     */
    override fun changeImage(view: View) {
        fragment.fileChoosingManager.openAttachDialog(
            FileChoosingManager.MIME_IMAGES,
            holder.dataPosition
        )
    }

    override fun changeImageScale(view: View) {
        //LinearLayout
        val layout = LinearLayout(holder.context)
        layout.setPadding(DensityUtils.dp2Px(8))
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layout.gravity = Gravity.CENTER

        // Three 32 dp icons in the default horizontal row, plus 8 dp of padding on each side, need
        // 112 dp, which fits inside the 118 dp popup width.
        val sizeLinear = DensityUtils.dp2Px(32)

        //Center
        val espImgCenter = AppCompatImageView(holder.context)
        espImgCenter.layoutParams = LinearLayout.LayoutParams(
            sizeLinear,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        espImgCenter.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                R.drawable.te_ic_image_scale_center
            )
        )

        //Fill
        val espImgFill = AppCompatImageView(holder.context)
        espImgFill.layoutParams = LinearLayout.LayoutParams(
            sizeLinear, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        espImgFill.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                R.drawable.te_ic_image_scale_fill
            )
        )

        //Crop
        val espImgCrop = AppCompatImageView(holder.context)
        espImgCrop.layoutParams = LinearLayout.LayoutParams(
            sizeLinear, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        espImgCrop.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                R.drawable.te_ic_image_scale_crop
            )
        )

        // The cast throws unless the row's view is an OpenImageView, so this action works only for
        // image slides.
        val imgView: OpenImageView = holder.slideItemView.getView() as OpenImageView

        // Each icon sets the scale on the shown view at once and stores a matching token in
        // data.imageScale. Nothing here dismisses the popup, so it stays open after a pick.
        espImgCenter.setOnClickListener {
            imgView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            data.imageScale = "CENTER"
        }

        espImgFill.setOnClickListener {
            imgView.scaleType = ImageView.ScaleType.FIT_XY
            data.imageScale = "FILL"
        }

        espImgCrop.setOnClickListener {
            imgView.scaleType = ImageView.ScaleType.CENTER_CROP
            data.imageScale = "CROP"
        }

        layout.addView(espImgCenter)
        layout.addView(espImgFill)
        layout.addView(espImgCrop)
        layout.background = ContextCompat.getDrawable(holder.context, R.drawable.st_bg_border)

        val window = PopupWindow(
            layout,
            DensityUtils.dp2Px(118),
            DensityUtils.dp2Px(56)
        )
        // Lets a touch outside the popup dismiss it.
        window.isOutsideTouchable = true
        window.showAsDropDown(view, 0, 0)
    }
}
