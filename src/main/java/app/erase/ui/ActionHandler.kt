package app.erase.ui

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.removeBackground.rmvBackground.RemoveBackgroundActivity
import app.eraser.MenuItem

/**
 * Flag 0 forwards a menu pick; other flags do nothing.
 */
class ActionHandler(val flag: Int, val target: Any) :
    (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (flag) {
            // a menu entry was picked at the given position
            0 -> {
                val menu = first as MenuItem
                // The position comes from a Number, so any numeric box is accepted.
                val position = (second as Number).toInt()
                val activity = target as RemoveBackgroundActivity
                activity.menuViewModel.selectMenu(position, menu.menuType)
                return Unit
            }
            else -> return Unit
        }
    }
}
