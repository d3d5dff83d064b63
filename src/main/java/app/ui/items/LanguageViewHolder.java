package app.ui.items;

import androidx.fragment.app.f_2;

import p1.BaseController;

/** Holder of a language row (language_item). */
public final class LanguageViewHolder extends BaseController {
    public final f_2 binding;

    public LanguageViewHolder(f_2 binding) {
        super(binding.b());
        this.binding = binding;
    }
}
