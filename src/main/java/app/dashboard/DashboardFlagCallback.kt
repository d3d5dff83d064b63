package app.dashboard

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity

// Function1 callback that refreshes the dashboard list when the flag is true
class DashboardFlagCallback(
    private val activity: DashboardActivity,
    private val type: Int
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        // Both types behave the same. A false flag or a null adapter changes nothing.
        when (type) {
            0 -> {
                if (flag) activity.fileAdapter?.notifyDataSetChanged()
            }
            else -> {
                if (flag) activity.fileAdapter?.notifyDataSetChanged()
            }
        }
    }
}
