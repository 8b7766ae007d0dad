package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import taxi.tap30.driver.ui.controller.DailyRevenueScreen
import taxi.tap30.driver.ui.controller.MonthlyRevenueScreen
import taxi.tap30.driver.ui.controller.WeeklyRevenueScreen

/**
 * The revenue chart pages in tab order: hourly (today), monthly, daily (this week).
 */
class RevenuePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DailyRevenueScreen()
        1 -> MonthlyRevenueScreen()
        else -> WeeklyRevenueScreen()
    }
}
