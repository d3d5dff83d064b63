/*
 * Sets a rating from 1 to 5 when a star is tapped and restyles the rating views to match. Each
 * instance holds its own starIndex along with the star, message, emoji and button views, plus an
 * IntRef. The IntRef is only written here, so its value is left for whoever holds the same
 * reference. onClick switches each star between the filled and gray drawables and picks the
 * message, emoji and button background for the chosen rating.
 */
package app.tasks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.ui.MenuActivity
import kotlin.jvm.internal.Ref.IntRef

// Which rating star each of the five star slots holds depends on starIndex.
class StarRatingListener(
    val rate: IntRef,
    val firstStar: ImageView,
    val activity: MenuActivity,
    val secondStar: ImageView,
    val thirdStar: ImageView,
    val fourthStar: ImageView,
    val fifthStar: ImageView,
    val rateBtn: RelativeLayout,
    val rateMsg: TextView,
    val rateEmoji: ImageView,
    val starIndex: Int
) : View.OnClickListener {

    /**
     * Takes the same parameters as the primary constructor, with rateMsg, rateEmoji and rateBtn in
     * a different order; it only reorders them, so callers can use either order.
     */
    constructor(
        rate: IntRef,
        firstStar: ImageView,
        activity: MenuActivity,
        secondStar: ImageView,
        thirdStar: ImageView,
        fourthStar: ImageView,
        fifthStar: ImageView,
        rateMsg: TextView,
        rateEmoji: ImageView,
        rateBtn: RelativeLayout,
        starIndex: Int
    ) : this(
        rate, firstStar, activity, secondStar, thirdStar, fourthStar, fifthStar,
        rateBtn, rateMsg, rateEmoji, starIndex
    )

    override fun onClick(view: View) {
        // The rating is starIndex + 1 for indices 0 to 3; index 4 and any other value, negatives
        // included, fall to the else branch and give 5.
        when (this.starIndex) {
            0 -> {
                // Rating 1: only the firstStar slot is filled, and the emoji is ic_emoji_sad2.
                this.rate.element = 1
                // Each branch sets all five stars, so no star state from an earlier tap survives.
                this.firstStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.secondStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.thirdStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.fourthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.fifthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.rateMsg.setText(this.activity.getString(R.string.exit_upset))
                this.rateEmoji.setImageDrawable(this.activity.getDrawable(R.drawable.ic_emoji_sad2))
                // Every branch sets the same rate_btn_background2, so the button does not change
                // with the rating; only the stars, text and emoji do.
                this.rateBtn.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rate_btn_background2))
                return
            }
            1 -> {
                // Rating 2: the fourthStar and fifthStar slots are filled, so from here up the
                // filled stars count back from the fifth slot.
                this.rate.element = 2
                this.firstStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.secondStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.thirdStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.fourthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fifthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.rateMsg.setText(this.activity.getString(R.string.exit_upset))
                this.rateEmoji.setImageDrawable(this.activity.getDrawable(R.drawable.ic_emoji_sad))
                this.rateBtn.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rate_btn_background2))
                return
            }
            2 -> {
                // Rating 3 still shows exit_upset, as ratings 1 and 2 do; only 4 and 5 switch to
                // exit_thanks.
                this.rate.element = 3
                this.firstStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.secondStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.thirdStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fourthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fifthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.rateBtn.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rate_btn_background2))
                this.rateMsg.setText(this.activity.getString(R.string.exit_upset))
                this.rateEmoji.setImageDrawable(this.activity.getDrawable(R.drawable.ic_emoji_ufff))
                return
            }
            3 -> {
                // Rating 4: every slot but firstStar is filled; rating 5 below fills all five.
                this.rate.element = 4
                this.firstStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_stargray))
                this.secondStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.thirdStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fourthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fifthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.rateBtn.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rate_btn_background2))
                this.rateMsg.setText(this.activity.getString(R.string.exit_thanks))
                this.rateEmoji.setImageDrawable(this.activity.getDrawable(R.drawable.ic_emoji_happy))
                return
            }
            else -> {
                this.rate.element = 5
                this.firstStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.secondStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.thirdStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fourthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.fifthStar.setImageDrawable(this.activity.getDrawable(R.drawable.ic_starfilled))
                this.rateBtn.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.rate_btn_background2))
                this.rateMsg.setText(this.activity.getString(R.string.exit_thanks))
                this.rateEmoji.setImageDrawable(this.activity.getDrawable(R.drawable.ic_emoji_happy_love))
                return
            }
        }
    }
}
