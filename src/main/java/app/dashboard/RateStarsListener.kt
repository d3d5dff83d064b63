/*
 * Updates a star-rating panel when a star is tapped. The index picks a fixed rating from 1 to 5
 * and writes it into the shared rate holder. Every branch then redraws all five star views, the
 * message text, the emoji and the rate button. Indices 0 to 4 and 5 onward are two parallel sets
 * that give the same ratings with different drawables, and the second set tints the button instead
 * of replacing its background. Several listeners can share the same views and holder, so the most
 * recent click decides the value the holder carries.
 */
package app.dashboard

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.DashboardActivity
import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R
import androidx.core.content.ContextCompat as ColorHolder
import androidx.core.content.ContextCompat as DrawableHolder
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Ref

/**
 * rate is a Kotlin Ref.IntRef, so writing its element is seen by any code holding the same holder
 * object.
 */
class RateStarsListener(
    val rate: Ref.IntRef,
    val star1: ImageView,
    val context: DashboardActivity,
    val star3: ImageView,
    val star2: ImageView,
    val star4: ImageView,
    val star5: ImageView,
    val rateUsButton: RelativeLayout,
    val messageText: TextView,
    val emojiImage: ImageView,
    val index: Int
) : View.OnClickListener {

    /**
     * This constructor takes the message text, emoji and button in a different order and only
     * reorders them into the primary constructor, so both forms build identical listeners. The
     * differing parameter type order keeps the two signatures distinct.
     */
    constructor(
        rate: Ref.IntRef,
        star1: ImageView,
        context: DashboardActivity,
        star3: ImageView,
        star2: ImageView,
        star4: ImageView,
        star5: ImageView,
        messageText: TextView,
        emojiImage: ImageView,
        rateUsButton: RelativeLayout,
        index: Int
    ) : this(rate, star1, context, star3, star2, star4, star5, rateUsButton, messageText, emojiImage, index)

    /**
     * Every index is handled: else catches 9 and any other value, including negatives, and treats
     * it as a 5-star pick in the second drawable set.
     */
    override fun onClick(v: View?) {
        when (index) {
            // First set: drawables come from Activity.getDrawable, and the button background is
            // replaced outright.
            0 -> {
                // Rating 1: of the five views, only star1 shows the filled icon, paired with the
                // exit_upset string and the ic_emoji_sad2 emoji.
                rate.element = 1
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(context.getDrawable(R.drawable.ic_emoji_sad2))
                // Every rating in this set uses the same background resource, so only the stars,
                // text and emoji differ between branches.
                rateUsButton.background =
                    DrawableHolder.getDrawable(context, R.drawable.rate_btn_background2)
            }

            // Rating 2: star4 and star5 are filled and the other three are gray.
            1 -> {
                rate.element = 2
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(context.getDrawable(R.drawable.ic_emoji_sad))
                rateUsButton.background =
                    DrawableHolder.getDrawable(context, R.drawable.rate_btn_background2)
            }

            // Rating 3 adds star2 to the filled views of rating 2.
            2 -> {
                rate.element = 3
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                rateUsButton.background =
                    DrawableHolder.getDrawable(context, R.drawable.rate_btn_background2)
                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(context.getDrawable(R.drawable.ic_emoji_ufff))
            }

            // Rating 4 adds star3. From here the message switches to exit_thanks, so ratings 1 to
            // 3 share exit_upset and ratings 4 to 5 share exit_thanks.
            3 -> {
                rate.element = 4
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_stargray))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                rateUsButton.background =
                    DrawableHolder.getDrawable(context, R.drawable.rate_btn_background2)
                messageText.text = context.getString(R.string.exit_thanks)
                emojiImage.setImageDrawable(context.getDrawable(R.drawable.ic_emoji_happy))
            }

            // Rating 5 fills all five views and pairs exit_thanks with the ic_emoji_happy_love
            // emoji.
            4 -> {
                rate.element = 5
                star1.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star3.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star2.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star4.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                star5.setImageDrawable(context.getDrawable(R.drawable.ic_starfilled))
                rateUsButton.background =
                    DrawableHolder.getDrawable(context, R.drawable.rate_btn_background2)
                messageText.text = context.getString(R.string.exit_thanks)
                emojiImage.setImageDrawable(context.getDrawable(R.drawable.ic_emoji_happy_love))
            }

            // Second set, indices 5 to 8 plus else: ratings 1 to 5 again with the same fill
            // pattern for each rating. Drawables are loaded through c_2.p with star and star_sel
            // in place of stargray and starfilled.
            5 -> {
                rate.element = 1
                star1.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star3.setImageDrawable(c_2.p(context, R.drawable.star))
                star2.setImageDrawable(c_2.p(context, R.drawable.star))
                star4.setImageDrawable(c_2.p(context, R.drawable.star))
                star5.setImageDrawable(c_2.p(context, R.drawable.star))
                // Setting backgroundTintList keeps the button's current background drawable and
                // only changes its tint, unlike the first set, which swaps the drawable. Every
                // rating here uses the same rate_us_color list.
                rateUsButton.backgroundTintList =
                    ColorHolder.getColorStateList(context, R.color.rate_us_color)

                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(c_2.p(context, R.drawable.ic_emoji_sad2))
            }

            // Rating 2, with the same filled views as index 1.
            6 -> {
                rate.element = 2
                star1.setImageDrawable(c_2.p(context, R.drawable.star))
                star3.setImageDrawable(c_2.p(context, R.drawable.star))
                star2.setImageDrawable(c_2.p(context, R.drawable.star))
                star4.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star5.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                rateUsButton.backgroundTintList =
                    ColorHolder.getColorStateList(context, R.color.rate_us_color)

                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(c_2.p(context, R.drawable.ic_emoji_sad))
            }

            // Rating 3, with the same filled views as index 2.
            7 -> {
                rate.element = 3
                star1.setImageDrawable(c_2.p(context, R.drawable.star))
                star3.setImageDrawable(c_2.p(context, R.drawable.star))
                star2.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star4.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star5.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                rateUsButton.backgroundTintList =
                    ColorHolder.getColorStateList(context, R.color.rate_us_color)

                messageText.text = context.getString(R.string.exit_upset)
                emojiImage.setImageDrawable(c_2.p(context, R.drawable.ic_emoji_ufff))
            }

            // Rating 4, with the same filled views as index 3.
            8 -> {
                rate.element = 4
                star1.setImageDrawable(c_2.p(context, R.drawable.star))
                star3.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star2.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star4.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star5.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                rateUsButton.backgroundTintList =
                    ColorHolder.getColorStateList(context, R.color.rate_us_color)
                messageText.text = context.getString(R.string.exit_thanks)
                emojiImage.setImageDrawable(c_2.p(context, R.drawable.ic_emoji_happy))
            }

            else -> {
                // Catch-all branch: any index not matched above ends here as rating 5, with every
                // star selected.
                rate.element = 5
                star1.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star3.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star2.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star4.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                star5.setImageDrawable(c_2.p(context, R.drawable.star_sel))
                rateUsButton.backgroundTintList =
                    ColorHolder.getColorStateList(context, R.color.rate_us_color)

                messageText.text = context.getString(R.string.exit_thanks)
                emojiImage.setImageDrawable(c_2.p(context, R.drawable.ic_emoji_happy_love))
            }
        }
    }


}
