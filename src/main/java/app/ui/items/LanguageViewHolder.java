/*
 * Wraps a language_item ThreeViewBinding, passing its root view to BaseController and keeping the
 * binding so the row's children stay reachable.
 */
package app.ui.items;

import binding.ThreeViewBinding;

import p1.BaseController;

/** Holder of a language row (language_item). */
public final class LanguageViewHolder extends BaseController {
    public final ThreeViewBinding binding;

    public LanguageViewHolder(ThreeViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
