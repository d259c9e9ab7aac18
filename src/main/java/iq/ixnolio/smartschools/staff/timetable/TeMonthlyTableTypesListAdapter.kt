/*
 * Shows one collapsible card per TableMonth, each holding a nested list of TeMonthlyTimeTableItem
 * rows. When a card is first bound, its rows are read from SQLite, filtered by the tpy id, the
 * card's type and scId, and cached on the TableMonth itself. Expanding or collapsing writes
 * cardState back onto the same object, so a recycled holder restores the card as it was when it is
 * bound again. All nested lists share the single divider decoration this adapter owns.
 */
package iq.ixnolio.smartschools.staff.timetable

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.raizlabs.android.dbflow.sql.language.SQLite
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.LinearLayoutManager
import iq.ixnolio.smartschools.model.BaseModel
import iq.ixnolio.smartschools.model.Tpy
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem
import iq.ixnolio.smartschools.staff.model.TeMonthlyTimeTableItem_Table
import iq.ixnolio.smartschools.utils.gone
import iq.ixnolio.smartschools.utils.setImageTint
import iq.ixnolio.smartschools.utils.show
import iq.ixnolio.smartschools.utils.model.CardExtendingState

/**
 * tpy and scId are fixed for the adapter's lifetime and decide which database rows every card's
 * nested list shows.
 */
class TeMonthlyTableTypesListAdapter(
    context: Context?,
    objects: MutableList<MonthlyTimeTableFragment.TableMonth>?,
    private val tpy: Tpy,
    private val scId: String
) : RecyclerArrayAdapter<MonthlyTimeTableFragment.TableMonth>(context, objects) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This one instance is added to the nested list of every holder, so it must not carry per-list
     * state.
     */
    private val dividerItemDecoration: DividerItemDecoration =
        object : DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Pulls the right offset in by 16 dp turned into pixels (48 px at density 3)
                // before the default divider offsets are applied.
                outRect.right = (outRect.right - 16 * this@TeMonthlyTableTypesListAdapter.context.resources.displayMetrics.density).toInt()
                super.getItemOffsets(outRect, view, parent, state)
            }
        }.apply {
            setDrawable(getContext().resources.getDrawable(R.drawable.st_secondary_list_divider))
        }


    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MonthlyTimeTableFragment.TableMonth> {
        val view = layoutInflater.inflate(R.layout.st_list_course_item, parent, false)
        return Holder(view)
    }


    inner class Holder(itemView: View)
        : BaseViewHolder<MonthlyTimeTableFragment.TableMonth>(itemView) {

        var name: AppCompatTextView
        var root: ViewGroup
        var list: RecyclerView
        var arrow: AppCompatImageView
        var header: View

        init {
            name = itemView.findViewById(R.id.st_course_item_name)
            root = itemView.findViewById(R.id.st_course_item_root)
            list = itemView.findViewById(R.id.st_course_item_mark)
            arrow = itemView.findViewById(R.id.arrow)
            header = itemView.findViewById(R.id.header)
        }


        override fun setData(data: MonthlyTimeTableFragment.TableMonth?) {

            val state = data?.cardState

            name.text = data?.type

            list.layoutManager = LinearLayoutManager(context)
            // setData runs on every bind of a recycled holder, so without this check each rebind
            // would stack another copy of the divider.
            if (list.itemDecorationCount == 0)
                list.addItemDecoration(dividerItemDecoration)

            // Loads rows only on the first bind of a TableMonth and keeps them on it. Later binds
            // reuse the cached list even if the database has changed since.
            if (data?.items == null && data != null) {
                data.items = getItemsFromDB(data)
            }

            // A fresh inner adapter is set on each bind; a null data gets an empty list.
            list.adapter = TeMonthlyTimeTableListAdapter(context, data?.items ?: listOf())

            // A null state leaves the list's visibility and colours as the previous binding left
            // them.
            when(state) {
                CardExtendingState.EXTENDING -> extendCard(data)
                CardExtendingState.COLLAPSE -> collapseCard(data)
                else -> {}
            }

            // Toggles on the list's current visibility, not on the stored state, so it still works
            // when cardState was null.
            itemView.setOnClickListener {
                if (list.visibility == View.GONE) {
                    extendCard(data)
                } else {
                    collapseCard(data)
                }
            }

        }

        /**
         * All three filters must match; data's type is compared as it is, even when data is null.
         */
        private fun getItemsFromDB(data: MonthlyTimeTableFragment.TableMonth?): List<TeMonthlyTimeTableItem> =
            SQLite.select()
                .from(TeMonthlyTimeTableItem::class.java)
                .where(TeMonthlyTimeTableItem_Table.tpyId.eq(tpy.id))
                .and(TeMonthlyTimeTableItem_Table.type.eq(data?.type))
                .and(BaseModel.scIdOp.eq(scId))
                .queryList()

        /**
         * Expanded look: the custom background colours and an unrotated arrow.
         */
        private fun extendCard(data: MonthlyTimeTableFragment.TableMonth?) {
            list.show()
            data?.cardState = CardExtendingState.EXTENDING
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCustomBackground))
            name.setTextColor(ContextCompat.getColor(context, R.color.colorCustomOnBackground))
            arrow.setImageTint(context, R.color.colorCustomOnBackground)
            arrow.rotation = 0f
        }

        /**
         * Collapsed look: surface colours and the arrow turned −90 degrees.
         */
        private fun collapseCard(data: MonthlyTimeTableFragment.TableMonth?) {
            list.gone()
            data?.cardState = CardExtendingState.COLLAPSE
            header.setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
            name.setTextColor(ContextCompat.getColor(context, R.color.colorOnSurface))
            arrow.setImageTint(context, R.color.colorOnSurface)
            arrow.rotation = -90f
        }

    }

}
