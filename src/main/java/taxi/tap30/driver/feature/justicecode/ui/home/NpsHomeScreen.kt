/*
 * Displays a driver's NPS conduct, which covers the score, badges, violated rules and passenger
 * feedback, all driven by the shared DriverNpsViewModel. onViewCreated requests a refresh and
 * wires the back icon, swipe refresh and badge toggle. It then observes the state LiveData:
 * loading shows the spinner, failure shows an error view with retry, and a successful load
 * rebuilds the rules and feedback cards inside driverNpsFeedbackRuleContainer. The order of those
 * two cards depends on whether any rules are violated. expandNext is the only mutable field;
 * onViewCreated resets it and toggleBadgesList flips it to track which way the badge grid moves
 * next.
 */
package taxi.tap30.driver.feature.justicecode.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.driver2.DriverNps
import app.driver2.DriverNpsViewModel
import app.feedback.NpsBadgeAdapter
import app.feedback.NpsRuleAdapter
import app.feedback.PassengerFeedbackAdapter
import app.inner.InnerFragment
import app.ride.navactions.NavigationDirections
import app.util.DimensionUtils
import app.util.NumberFormatter
import nps.suggestions.setColor
import nps.suggestions.toNto
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.navigation5.openUrl
import taxi.tap30.driver.justicecode.R

/**
 * Screen showing the driver's NPS score, badges, rules and passenger feedback.
 */
class NpsHomeScreen : InnerFragment(R.layout.screen_nps_home) {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than
     * this fragment.
     */
    val viewModel: DriverNpsViewModel by sharedViewModel()

    /**
     * True means the next toggle tap expands the badge list; it is reset on each new view and
     * flipped after every toggle.
     */
    private var expandNext: Boolean = true
    /**
     * With attachToRoot set to true, inflate returns rootView itself, not the new rules card, so
     * lookups on the result search the whole container.
     */
    private fun addRulesView(rootView: ViewGroup) =
        LayoutInflater.from(requireContext()).inflate(
            R.layout.nps_rules,
            rootView,
            true
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters shared by the cards inflated on every load
        val npsPassengersFeedBackAdapter = PassengerFeedbackAdapter()
        // Created once per view, so every reload reuses these adapter instances even though the
        // cards holding their RecyclerViews are inflated again.
        val npsRulesAdapter = NpsRuleAdapter()

        // Requested before the observers are attached; LiveData hands the latest state to an
        // observer when it becomes active, so the result is not missed.
        viewModel.refreshNpsConduct()

        val badgeAdapter = NpsBadgeAdapter()
        // A new view starts with a collapsed adapter and an unrotated icon.
        expandNext = true
        // Resetting to 0 keeps the icon in step with expandNext = true: the first toggle rotates
        // it by -90, the next by +90, and it is back at 0.
        requireView().findViewById<ImageView>(R.id.npsBadgesListToggleIcon).rotation = 0f

        /* populate badges list:*/

        requireView().findViewById<RecyclerView>(R.id.npsBadgesListList).apply {
            // Badges are laid out in a three-column grid.
            layoutManager = GridLayoutManager(this@NpsHomeScreen.context, 3)
            adapter = badgeAdapter
        }

        /* Close button navigates back */
        requireView().findViewById<ImageView>(R.id.driverNpsBackIcon).setOnClickListener {
            findNavController().popBackStack()
        }

        /* Swipe to refresh layout for refreshing */
        requireView().findViewById<SwipeRefreshLayout>(R.id.driverNpsSwipeToRefresh).apply {
            setOnRefreshListener {
                // Uses the same refresh as on creation; only the failure and load branches below
                // turn the spinner off again.
                viewModel.refreshNpsConduct()
            }
        }

        /* Loading Driver imageProfile */
        viewModel.profilePictureUrlLiveEvent.observe(
            viewLifecycleOwner
        ) { event ->
            event.onLoad { data ->
                DimensionUtils.load(
                    requireView().findViewById(R.id.driverNpsDriverImage),
                    data,
                    R.drawable.ic_driver,
                    true
                )
            }
        }

        /* Observing response from viewModel */
        viewModel.stateLiveData().observe(viewLifecycleOwner) { npsViewState ->

            /* On error show the error view with its message and a retry button */
            npsViewState.conduct.onFailed { _, message ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.driverNpsSwipeToRefresh).apply {
                    // Stops the spinner that a swipe or the loading state started.
                    isRefreshing = false
                }

                requireView().findViewById<View>(R.id.driverNpsErrorView).apply {
                    visibility = View.VISIBLE

                    findViewById<TextView>(R.id.errorDescription).apply {
                        text = message
                    }

                    // The retry listener is set again on every failure; setOnClickListener
                    // replaces the previous listener, so taps do not trigger repeated refreshes.
                    findViewById<View>(R.id.retryButton).apply {
                        setOnClickListener {
                            viewModel.refreshNpsConduct()
                        }
                    }
                }
            }

            /* On loading show the refresh indicator and hide the error view */
            npsViewState.conduct.onLoading {
                requireView().findViewById<SwipeRefreshLayout>(R.id.driverNpsSwipeToRefresh).apply {
                    isRefreshing = true
                }

                requireView().findViewById<View>(R.id.driverNpsErrorView).apply {
                    // Hides any error left over from an earlier failed attempt.
                    visibility = View.GONE
                }
            }

            /* On load fill the screen with the driver's NPS data */
            npsViewState.conduct.onLoad { npsConduct ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.driverNpsSwipeToRefresh).apply {
                    isRefreshing = false
                }

                requireView().findViewById<View>(R.id.driverNpsErrorView).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<LinearLayout>(R.id.driverNpsFeedbackRuleContainer).apply {
                    // Cleared first because both branches below append new cards; without this,
                    // each reload would stack another rules card and feedback card under the old
                    // ones.
                    removeAllViews()
                }

                requireView().findViewById<AppCompatTextView>(R.id.driverNpsDriverRateValue).apply {
                    text = NumberFormatter.toPersianDigits(npsConduct.nps.score, false)
                }

                requireView().findViewById<AppCompatTextView>(R.id.driverNpsDriverRateValue).apply {
                    // Color.parseColor throws IllegalArgumentException if the color string from
                    // the conduct can't be parsed.
                    setTextColor(Color.parseColor(npsConduct.nps.color))
                }

                /* Score is in 0..10, progress is in 0..100 */
                requireView().findViewById<ProgressBar>(R.id.driverNpsDriverRateProgress).apply {
                    // For example, a score of 7 gives 7/10*100 = 70; dividing by 10f keeps the
                    // division in floating point before truncating.
                    progress = ((npsConduct.nps.score.div(10f)) * 100).toInt()
                }

                requireView().findViewById<ProgressBar>(R.id.driverNpsDriverRateProgress)
                    .setColor(Color.parseColor(npsConduct.nps.color))

                requireView().findViewById<TextView>(R.id.driverNpsDriverRateDescription).apply {
                    text = npsConduct.nps.description
                }

                /* Toggle button is only shown when there are more than 6 badges */
                badgeAdapter.apply {
                    // With six or fewer badges there is nothing to toggle; INVISIBLE rather than
                    // GONE keeps the button's space in the layout.
                    if (npsConduct.badges.size <= 6) {
                        requireView().findViewById<LinearLayout>(R.id.npsBadgesListToggleButton).apply {
                            visibility = View.INVISIBLE
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.npsBadgesListToggleButton).apply {
                            visibility = View.VISIBLE
                        }
                    }

                    setCurrentItems(npsConduct.badges)
                }

                /* Without violated rules the feedback card comes first and only the rules header is shown;
                   otherwise the violated rules come first.
                 */
                when {
                    // With no violated rules the rules card only serves as a link to the terms.
                    npsConduct.violatedRules.isEmpty() -> {
                        requireView().findViewById<LinearLayout>(R.id.driverNpsFeedbackRuleContainer)
                            .also {
                            /* Feedback card comes first here */
                            addPassengerFeedbackCard(
                                it,
                                npsPassengersFeedBackAdapter,
                                npsConduct.passengerFeedback,
                                npsConduct.improvementSuggestions
                            )
                        }

                        requireView().findViewById<LinearLayout>(R.id.driverNpsFeedbackRuleContainer)
                            .also {
                            // rulesView is the container, but after the clear it holds one rules
                            // card, so these lookups find that card's views.
                            val rulesView = addRulesView(it)

                            /* Header opens the terms URL */
                            rulesView.findViewById<RelativeLayout>(R.id.nosRulesHeader)
                                .apply {
                                    setOnClickListener {
                                        this@NpsHomeScreen.openUrl(
                                            npsConduct.tacUrl
                                        )
                                    }
                                }

                            // Leaves only the header visible, since there are no violated rules to
                            // list.
                            listOf<View>(
                                rulesView.findViewById(R.id.npsRulesSeparator),
                                rulesView.findViewById(R.id.npsRulesList),
                                rulesView.findViewById(R.id.npsRulesFooter)
                            ).forEach { view -> view.visibility = View.GONE }
                        }
                    }

                    else -> {
                        /* Violated rules come first, followed by the feedback card */
                        requireView().findViewById<LinearLayout>(R.id.driverNpsFeedbackRuleContainer)
                            .also {
                            // The returned view is the container; the rules card is added first
                            // after the clear, so the lookups below find its views.
                            addRulesView(it).apply {
                                /* Toggle icon isn't needed here */
                                findViewById<ImageView>(R.id.npsRulesToggleIcon).apply {
                                    visibility = View.GONE
                                }

                                /* setting Rules list data for RulesAdapter */
                                findViewById<RecyclerView>(R.id.npsRulesList)
                                    .apply {
                                        adapter = npsRulesAdapter
                                        // The adapter is attached before its items are set, so the
                                        // notify call reaches a RecyclerView that is already bound
                                        // to it.
                                        npsRulesAdapter.setItemsAndNotify(npsConduct.violatedRules)
                                    }

                                /* Footer opens the terms URL */
                                findViewById<RelativeLayout>(R.id.npsRulesFooter).setOnClickListener {
                                    this@NpsHomeScreen.openUrl(npsConduct.tacUrl)
                                }
                            }
                        }

                        requireView().findViewById<LinearLayout>(R.id.driverNpsFeedbackRuleContainer)
                            .also {
                                // Appended after the rules card, so feedback appears second in
                                // this branch.
                                addPassengerFeedbackCard(
                                    it,
                                    npsPassengersFeedBackAdapter,
                                    npsConduct.passengerFeedback,
                                    npsConduct.improvementSuggestions
                                )
                            }
                    }
                }
            }
        }

        // Set once per view and bound to this view's badgeAdapter, the same instance that receives
        // the badge items on each load.
        requireView().findViewById<LinearLayout>(R.id.npsBadgesListToggleButton).setOnClickListener {
            toggleBadgesList(badgeAdapter)
        }
    }

    /**
     * Expands or collapses the badges list and rotates the toggle icon.
     */
    private fun toggleBadgesList(badgeAdapter: NpsBadgeAdapter) {
        // expandNext still holds its old value here and in the rotation below; expanding rotates
        // the icon by -90 and collapsing by +90.
        when {
            expandNext -> {
                badgeAdapter.expand()
            }
            else -> {
                badgeAdapter.collapse()
            }
        }

        /* Rotate the toggle icon */
        requireView().findViewById<ImageView>(R.id.npsBadgesListToggleIcon).animate().rotationBy(if (expandNext) -90f else 90f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Flipped last, because both the adapter call and the rotation direction above must read
        // the value from before this tap.
        expandNext = !expandNext
    }

    private fun addPassengerFeedbackCard(
        rootView: ViewGroup,
        adapter: PassengerFeedbackAdapter,
        data: List<DriverNps.PassengerFeedback>,
        suggestions: List<DriverNps.ImprovementSuggestion>
    ) {
        // Attached to the container, so this local rootView shadows the parameter and is the
        // container itself; the lookups below return the first view with each id.
        val rootView = LayoutInflater.from(requireContext()).inflate(
            R.layout.nps_passenger_feedback_card,
            rootView,
            true
        )

        /* Show the feedback list, or the empty title when there is no feedback */
        when {
            // Binds the shared adapter to the newly inflated list and fills it with the feedback
            // items.
            data.isNotEmpty() -> {
                rootView.findViewById<RecyclerView>(R.id.passengerFeedbackCardList)
                    .apply {
                        this.adapter = adapter

                        adapter.setItemsAndNotify(data)
                    }
            }

            else -> {
                // With no feedback, hides the list, its divider and the suggestions button, and
                // shows the empty title in their place.
                listOf<View>(
                    rootView.findViewById(R.id.passengerFeedbackCardList),
                    rootView.findViewById(R.id.passengerFeedbackCardSecondDivider),
                    rootView.findViewById(R.id.improvementSuggestionButton)
                ).forEach {
                    it.visibility = View.GONE
                }

                rootView.findViewById<TextView>(R.id.passengerFeedBackEmptyFeedbackTitle).apply {
                    visibility = View.VISIBLE
                }
            }
        }

        // The listener is set even when the button has been hidden. It navigates using the
        // NavController found from the view, passing the suggestions converted by toNto.
        rootView.findViewById<RelativeLayout>(R.id.improvementSuggestionButton).setOnClickListener {
            rootView.findNavController().navigate(
                NavigationDirections.actionNpsPassengerFeedback(
                    suggestions.toNto()
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
