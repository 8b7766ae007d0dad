/*
 * Shows an earned badge in one of two modes: a new-earn announcement or a plain detail dialog,
 * chosen by a flag. create packs the badge and the flag into the fragment arguments, and lazy
 * properties read them back once the view is built. onViewCreated fills the texts and icon, then
 * uses the flag to pick button labels and close-button visibility and to decide what a tap on
 * accept does.
 */
package app.badge

import com.bumptech.glide.Glide
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.findNavController
import app.dto.EarnedBadge
import app.driver2.DriverBadgeViewModel
import app.inner.BaseFragment
import app.ride.navactions.NavigationDirections
import app.ui.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.driver.justicecode.R

@Suppress("DEPRECATION")
class NpsBadgeBottomSheet : BaseFragment(R.layout.screen_nps_badge_bottom_sheet) {

    companion object {

        /**
         * The keys "badge" and "isEarnAnnouncement" must match the ones read below; an instance
         * built without create has no arguments, so requireArguments throws on first use.
         */
        fun create(badge: EarnedBadge, isEarnAnnouncement: Boolean): NpsBadgeBottomSheet {
            return NpsBadgeBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("badge", badge)
                    putBoolean("isEarnAnnouncement", isEarnAnnouncement)
                }
            }
        }
    }

    private val viewModel: DriverBadgeViewModel by viewModel()

    /**
     * Lazy, so it is first read inside onViewCreated; the cast throws if the argument is missing
     * or of another type.
     */
    private val badge: EarnedBadge by lazy { requireArguments().getSerializable("badge") as EarnedBadge }

    private val isEarnAnnouncement: Boolean by lazy {
        // A missing flag defaults to false, which means dialog mode.
        requireArguments().getBoolean("isEarnAnnouncement", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.badgeAnnouncementTitleText).text = getString(
            if (isEarnAnnouncement) R.string.badge_announcement_title
            else R.string.badge_dialog_title
        )
        Glide.with(requireContext()).load(badge.icon.imageUrl)
            .into(requireView().findViewById<ImageView>(R.id.badgeAnnouncementImage))
        requireView().findViewById<TextView>(R.id.badgeAnnouncementTitle).text = badge.text
        requireView().findViewById<TextView>(R.id.badgeAnnouncementDescription).text = badge.description
        requireView().findViewById<CardView>(R.id.badgeAnnouncementAcceptButton)
            .findViewById<TextView>(R.id.acceptLabel).text =
            getString(
                if (isEarnAnnouncement) R.string.badge_announcement_view
                else R.string.badge_dialog_close
            )
        // The separate close button appears only in announcement mode, because in dialog mode the
        // accept button already carries the close label.
        requireView().findViewById<CardView>(R.id.badgeAnnouncementCloseButton).visibility = if (isEarnAnnouncement) {
            View.VISIBLE
        } else View.GONE
        requireView().findViewById<CardView>(R.id.badgeAnnouncementCloseButton)
            .findViewById<TextView>(R.id.closeLabel).text = getString(R.string.badge_dialog_close)
        // In announcement mode the badge is marked seen through the view model before navigating
        // away; in dialog mode the tap just dismisses the sheet.
        requireView().findViewById<CardView>(R.id.badgeAnnouncementAcceptButton).setSafeOnClickListener {
            if (isEarnAnnouncement) {
                viewModel.markBadgeAsSeen(badge)
                findNavController().navigate(
                    NavigationDirections.actionNpsHome()
                )
            } else dismissAllowingStateLoss()
        }
        requireView().findViewById<CardView>(R.id.badgeAnnouncementCloseButton).setSafeOnClickListener {
            dismissAllowingStateLoss()
        }
        super.onViewCreated(view, savedInstanceState)
    }

}
