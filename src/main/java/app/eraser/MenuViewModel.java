/*
 * Holds the eraser screen's menu state and publishes it through two LiveData streams. selectMenu
 * stores the chosen menu type and rebuilds a five-item menu list with the item at the given index
 * marked active. It then posts the type and the list as a Pair on menuStateData. dispatchSelection
 * launches a coroutine on the main dispatcher that later posts the stored type with a control type
 * and index on effectData. The coroutine emits nothing while selectedMenu is still null, so
 * selectMenu has to run before dispatches have any effect.
 */
package app.eraser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.erase.model.ControlType;
import app.erase.model.MenuType;

import util.Checks;

public final class MenuViewModel extends ViewModel {

    public MenuType selectedMenu;
    public final MutableLiveData menuStateData = new MutableLiveData();
    /**
     * Refers to the same object as menuStateData, not a copy, so observers of either see the same
     * values; effects relates to effectData in the same way.
     */
    public final MutableLiveData menuState = menuStateData;
    public final MutableLiveData effectData = new MutableLiveData();
    public final MutableLiveData effects = effectData;

    public final void selectMenu(int idx, MenuType menuTyp) {
        Checks.checkNotNullParameter(menuTyp, "menuTyp");
        selectedMenu = menuTyp;

        // The items are new objects on every call, so active flags from an earlier selection are
        // never carried into the new state.
        List<MenuItem> picks = new ArrayList<>();
        MenuType aiType = MenuType.AI;
        MenuItem item1 = new MenuItem("Ai", R.drawable.ic_ai, aiType);
        picks.add(item1);
        MenuType eraserType = MenuType.ERASER;
        MenuItem item2 = new MenuItem("Eraser", R.drawable.ic_eraser, eraserType);
        picks.add(item2);
        MenuType repairType = MenuType.REPAIR;
        MenuItem item3 = new MenuItem("Repair", R.drawable.ic_repair, repairType);
        picks.add(item3);
        MenuType autoType = MenuType.AUTO;
        MenuItem item4 = new MenuItem("Auto", R.drawable.ic_auto_star, autoType);
        picks.add(item4);
        MenuType moveType = MenuType.MOVING;
        MenuItem item5 = new MenuItem("Position", R.drawable.position, moveType);
        picks.add(item5);

        // idx must be 0 to 4 in this list order (0 is Ai, 4 is Position); any other value makes
        // get throw IndexOutOfBoundsException after selectedMenu has already been changed.
        MenuItem selectedItem = picks.get(idx);
        selectedItem.active = true;

        Pair state = new Pair(menuTyp, picks);
        // Must be called on the main thread; observers receive the menu type and the rebuilt list
        // together.
        menuStateData.setValue(state);
    }

    public final void dispatchSelection(ControlType controlType, int idx) {
        // The view model's own scope: a supervisor job on the main dispatcher, kept under the
        // view model's job key and cancelled when the view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The default start dispatches the coroutine rather than running it inline, so the effect
        // is posted after this call returns and reads selectedMenu as it is at that later time.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MenuSelectionCoroutine(this, controlType, idx, null));
    }
}
