/*
 * Feeds a fixed list of three rows to a RecyclerView: a header at position 0, the scan row at
 * position 1 and an activities row at position 2. The caller pushes the name, alias and recent
 * activities in through the setters, and only the activities setter asks for a redraw. The last
 * row becomes an empty-state row when there are no activities; otherwise it is a single row that
 * stacks one view per activity. The scan row shows the name and alias and opens the QR scanner
 * when tapped.
 */
package kh.org.nbc.bakongauth.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.view.activity.scan.ScanQrActivity
import kh.org.nbc.bakongauth.view.custom_view.LastActivitiesComponent

class MainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val recentActivities: MutableList<RecentActivityResponse> = mutableListOf()
    private var fullName: String? = null
    /**
     * Must be set through setAliasKeyName before the scan row is bound, because reading an unset
     * lateinit property throws.
     */
    private lateinit var aliasKey: String

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_SCAN = 1
        private const val TYPE_ACTIVITY = 2
        private const val EMPTY_ACTIVITY = 3
    }

    internal fun setFullName(fullName: String) {
        this.fullName = fullName
    }

    internal fun setAliasKeyName(aliasKey: String) {
        this.aliasKey = aliasKey
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the passed list do not
     * show here. The full refresh also lets row 2 switch between the empty and filled types.
     */
    internal fun setRecentActivities(recentActivities: List<RecentActivityResponse>) {
        this.recentActivities.clear()
        this.recentActivities.addAll(recentActivities)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                VHHeader(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)
                )
            }

            TYPE_SCAN -> {
                VHScan(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_scan, parent, false),
                    parent.context
                )
            }
            TYPE_ACTIVITY -> {
                VHActivities(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_activities, parent, false)
                )
            }
            EMPTY_ACTIVITY -> {
                VHEmptyActivity(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty_activity, parent, false)
                )
            }

            else -> {
                // Only the four type constants returned by getItemViewType reach this method, so
                // any other value ends here with an exception.
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isPositionHeader(position) -> TYPE_HEADER
            isPositionScan(position) -> TYPE_SCAN
            else -> {
                // Row 2 depends on the list: with no activities it returns EMPTY_ACTIVITY, and
                // with three it returns TYPE_ACTIVITY and all three go into that one row.
                return if (recentActivities.isEmpty()) {
                    EMPTY_ACTIVITY
                } else TYPE_ACTIVITY
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and empty rows need no data, so they are left as inflated.
        when (holder) {
            is VHActivities -> {
                holder.onBind(recentActivities)
            }
            is VHScan -> {
                holder.bind(fullName ?: "", aliasKey)
            }
        }
    }

    private fun isPositionHeader(position: Int) = position == 0

    private fun isPositionScan(position: Int) = position == 1

    /**
     * The count does not grow with the activities, because they all live inside the single row at
     * position 2.
     */
    override fun getItemCount(): Int = 3

    private inner class VHHeader(view: View) : RecyclerView.ViewHolder(view)

    private inner class VHEmptyActivity(view: View) : RecyclerView.ViewHolder(view)

    private inner class VHActivities(view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(recentActivities: List<RecentActivityResponse>) {
            itemView.findViewById<LinearLayout>(R.id.lastActivitiesViewHolder).apply {
                // Clearing first keeps a rebound row from stacking duplicate activity views.
                removeAllViews()
                recentActivities.forEach {
                    addView(LastActivitiesComponent(itemView.context, it))
                }
            }
        }
    }

    private inner class VHScan(view: View, var context: Context) : RecyclerView.ViewHolder(view) {
        private val qrView: ConstraintLayout = view.findViewById(R.id.scanQrCodeView)
        private val fullNameTextView: TextView = view.findViewById(R.id.usernameTextView)
        private val welcomeLabelTextView: TextView = view.findViewById(R.id.welcomeLabelTextView)

        fun bind(fullName: String, aliasKey: String) {
            fullNameTextView.text = fullName
            // An empty alias shows the welcome string instead.
            welcomeLabelTextView.text = aliasKey.ifEmpty { context.getString(R.string.welcome) }

            qrView.setOnClickListener {
                ScanQrActivity.launch(itemView.context)
            }
        }
    }
}
