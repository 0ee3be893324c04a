/*
 * Supplies the three onboarding slides to the host's pager and routes their button taps back to
 * the host. Each bind fills the slide's step counter, image, title and description from its
 * position, then sets the buttons. The last slide hides Skip and turns Next into a get-started
 * button that fires the skip callback, while earlier slides fire the next callback. The host owns
 * navigation; this adapter only decides which of its two callbacks a tap invokes.
 */
package kh.org.nbc.bakongauth.view.activity.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.ItemsOnBoardingSliderBinding

open class OnBoardingAdapter(
    private val onClickButtonNext: () -> Unit,
    private val onClickButtonSkip: () -> Unit
) : RecyclerView.Adapter<OnBoardingAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemsOnBoardingSliderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBindItem(position)
        // Position 2 is the last slide because the count is fixed at 3; changing the count means
        // changing this check and the one in the Next listener.
        if (position == 2) {
            holder.mBinding.skipButton.visibility = View.GONE
            holder.mBinding.nextButton.setText(R.string.get_started)
        } else {
            // A holder recycled from the last page gets the other pages' Skip and Next back.
            holder.mBinding.skipButton.visibility = View.VISIBLE
            holder.mBinding.nextButton.setText(R.string.next)
        }
        // Listeners are reset on every bind, so a recycled holder's Next picks up the new position
        // instead of the one it was first bound to.
        holder.mBinding.nextButton.setOnClickListener {
            if (position == 2) {
                onClickButtonSkip.invoke()
            } else {
                onClickButtonNext.invoke()
            }
        }
        holder.mBinding.skipButton.setOnClickListener {
            onClickButtonSkip.invoke()
        }
    }

    /**
     * Fixed at three slides, matching the 0, 1 and else branches in onBindItem.
     */
    override fun getItemCount(): Int {
        return 3
    }

    inner class ItemViewHolder(binding: ItemsOnBoardingSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: ItemsOnBoardingSliderBinding = binding
        fun onBindItem(position: Int) {
            val context = mBinding.root.context
            // The step number is one-based: position 0 passes "1" and position 2 passes "3" into
            // the string's format argument.
            mBinding.stepCountTextView.text = context.getString(R.string.one_out_of_three,"${position+1}")
            when (position) {
                0 -> {
                    val title = context.getString(R.string.secure_your_business)
                    val message = context.getString(R.string.bakong_auth_is_a_2_factor_authentication_for_bakong_merchant_used_for_confirmation)
                    onBindView(
                        OnBoardingDataSources(
                            image = R.drawable.give_hand_image,
                            title = title,
                            description = message
                        )
                    )
                }
                1 -> {
                    val title = context.getString(R.string.login_with_qr_instead)
                    val message = context.getString(R.string.when_you_registered_in_bakong_auth_on_next_login_on_third_party_app_you_can_just_scan_the_qr_code)
                    onBindView(
                        OnBoardingDataSources(
                            image = R.drawable.on_boarding_2_image,
                            title = title,
                            description = message
                        )
                    )
                }
                else -> {
                    // This branch covers position 2, the last slide, since getItemCount never
                    // yields a higher position.
                    val title = context.getString(R.string.audit_your_previous_activities)
                    val message = context.getString(R.string.audit_your_previous_activities_description)
                    onBindView(
                        OnBoardingDataSources(
                            image = R.drawable.on_boarding_3_image,
                            title = title,
                            description = message
                        )
                    )
                }
            }
        }
        /**
         * Writes one slide's image resource, title and description into the bound views.
         */
        private fun onBindView(item: OnBoardingDataSources) {
            mBinding.imageSlider.setImageResource(item.image)
            mBinding.titleTextView.text = item.title
            mBinding.descriptionTextView.text = item.description
        }
    }
}
