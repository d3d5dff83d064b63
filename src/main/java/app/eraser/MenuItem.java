/*
 * Holds one tool-menu entry: a display name, a drawable resource id, the MenuType it selects and a
 * mutable active flag, with value equality over all four fields.
 */
package app.eraser;

import app.erase.model.MenuType;

import org.jetbrains.annotations.NotNull;

import util.Checks;

public final class MenuItem {
    public final String name;
    public final int drawable;
    /**
     * Starts false. Because it takes part in equals and hashCode, toggling it changes the item's
     * hash.
     */
    public boolean active;
    public final MenuType menuType;

    public MenuItem(
            @NotNull String name,
            int drawable,
            @NotNull MenuType menuType) {

        this.name = name;
        this.drawable = drawable;
        this.active = false;
        this.menuType = menuType;
    }

    @NotNull
    public String toString() {
        return "Menus(name=" + this.name + ", drawable=" + this.drawable + ", active=" + this.active + ", menuType=" + this.menuType + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31, covering the same four
        // fields that equals compares.
        int result = this.name.hashCode();
        result = result * 31 + Integer.hashCode(this.drawable);
        result = result * 31 + Boolean.hashCode(this.active);
        return result * 31 + this.menuType.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MenuItem)) {
            return false;
        } else {
            MenuItem that = (MenuItem) other;
            if (!Checks.areEqual(this.name, that.name)) {
                return false;
            } else if (this.drawable != that.drawable) {
                return false;
            } else if (this.active != that.active) {
                return false;
            } else {
                return this.menuType == that.menuType;
            }
        }
    }

}
