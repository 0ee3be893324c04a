/*
 * Inflates its layout into itself and fills three text views from one RecentActivityResponse,
 * once, at construction.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import kh.org.nbc.bakongauth.data.response.RecentActivityResponse
import kh.org.nbc.bakongauth.databinding.ViewLastActivitiesBinding
import kh.org.nbc.bakongauth.utils.android.DateTimeHelper

/**
 * One recent activity of the home screen: what happened and when.
 */
class LastActivitiesComponent(context: Context, item: RecentActivityResponse) : LinearLayout(context) {

    init {
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        val binding = ViewLastActivitiesBinding.inflate(LayoutInflater.from(context), this, true)
        binding.titleTextView.text = item.title
        binding.descriptionTextView.text = item.description
        // With no createdAt the time text is set to null, which shows as empty.
        binding.timeTextView.text = item.createdAt?.let { DateTimeHelper.dateFormatter(it) }
    }
}
