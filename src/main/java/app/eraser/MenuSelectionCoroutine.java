/*
 * A suspend lambda, started by MenuViewModel.dispatchSelection, that publishes the view model's
 * current selectedMenu with the given control type and index as a Triple on effectData. Its inputs
 * are kept as fields so create can copy them into a fresh instance tied to each continuation, and
 * invoke runs that instance's body straight away. Nothing is published while selectedMenu is null.
 */
package app.eraser;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.erase.model.ControlType;
import app.erase.model.MenuType;

public final class MenuSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MenuViewModel viewModel;
    public final ControlType params;
    public final int index;

    public MenuSelectionCoroutine(MenuViewModel viewModel, ControlType params, int index, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.index = index;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MenuSelectionCoroutine(this.viewModel, this.params, this.index, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // A new instance bound to the given completion is built rather than reusing this one, so
        // each launch runs with its own continuation.
        MenuSelectionCoroutine coroutine = (MenuSelectionCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; the body has no suspension points, so it
        // finishes in this single step.
        ResultKt.throwOnFailure(obj);
        MenuViewModel model = viewModel;
        MenuType selected = model.selectedMenu;
        // selectedMenu stays null until selectMenu runs, so a dispatch before any selection emits
        // no effect.
        if (selected != null) {
            MutableLiveData effects = model.effectData;
            Triple effect = new Triple(selected, params, new Integer(index));
            // setValue has to run on the main thread, which holds because dispatchSelection
            // launches this on the main dispatcher.
            effects.setValue(effect);
        }
        return Unit.INSTANCE;
    }
}
