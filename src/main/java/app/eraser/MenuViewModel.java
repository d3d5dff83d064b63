package app.eraser;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.google.android.gms.internal.mlkit_common.CoroutineLauncher;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import menu.ControlType;
import menu.MenuType;

import util.Checks;

public final class MenuViewModel extends ViewModel {

    /**
     * Effects are only emitted after selectMenu has set this.
     */
    public MenuType selectedMenu;
    public final MutableLiveData menuStateData = new MutableLiveData();
    /**
     * Both names refer to the same LiveData; effects and effectData do too.
     */
    public final MutableLiveData menuState = menuStateData;
    public final MutableLiveData effectData = new MutableLiveData();
    public final MutableLiveData effects = effectData;

    public final void selectMenu(int idx, MenuType menuTyp) {
        Checks.checkNotNullParameter(menuTyp, "menuTyp");
        selectedMenu = menuTyp;

        // The list is rebuilt on every call, so only the item at idx is active.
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

        // idx indexes this fixed order (0 Ai to 4 Position). A value outside 0..4 throws
        // IndexOutOfBoundsException after selectedMenu has already changed, and then no state is
        // posted.
        MenuItem selectedItem = picks.get(idx);
        selectedItem.active = true;

        Pair state = new Pair(menuTyp, picks);
        menuStateData.setValue(state);
    }

    public final void dispatchSelection(ControlType controlType, int idx) {
        // Reuse the scope stored under the view model's job key, or create one on the main dispatcher
        HashMap tags = mBagOfTags;
        Object storedScope;
        if (tags == null) {
            storedScope = null;
        } else {
            synchronized (tags) {
                storedScope = mBagOfTags.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        CoroutineScope scope = (CoroutineScope) storedScope;
        if (scope == null) {
            // With a supervisor job, one failed child does not cancel the scope's other
            // coroutines.
            Job job = new SupervisorJobImpl(null);
            DefaultScheduler defaultDispatcher = Dispatchers.Default;
            CoroutineContext ctx = job.plus(((HandlerContext) MainDispatcherLoader.dispatcher).immediate);
            // setTagIfAbsent keeps the first scope stored under the key, so a scope stored
            // meanwhile by another call wins.
            scope = (CoroutineScope) setTagIfAbsent(new CloseableCoroutineScope(ctx), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        }
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // The effect uses selectedMenu as it is when the coroutine runs, not as it was when this
        // call was made.
        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher, new MenuSelectionCoroutine(this, controlType, idx, null), 2);
    }
}
