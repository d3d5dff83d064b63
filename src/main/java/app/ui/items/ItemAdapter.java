/*
 * Drives four different RecyclerView lists from one adapter: a language picker, a filter strip
 * with bitmap previews, a list of file samples, and a row of color swatches. The constructor that
 * is called fixes viewType and stores the matching data and callback in the untyped items and
 * listener fields. getItemCount, onCreateViewHolder and onBindViewHolder each switch on that same
 * viewType, so the layout, holder class and casts always agree. Binding replaces every view's
 * click listener with an object that captures this adapter and the bound position, and for samples
 * also the FileItem.
 */
package app.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvono.bgeraser.changebackgroundfree.magiceraser.whitebackground.blankbg.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.u3_2;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import p1.BaseController;
import p1.FileListAdapter;

import util.Checks;

import binding.ThreeViewBinding;

import files.FileItem;

import y2.FilterItem;
import y2.FilterListener;

public final class ItemAdapter extends FileListAdapter {
    /**
     * Set once by the constructor: 0 for languages, 1 for filters, 2 for file samples and 3 for
     * colors; the default branches of every switch serve 3.
     */
    public final int viewType;
    public final Context context;
    /**
     * An ArrayList for types 0 to 2 and an int[] for type 3, so each cast in this class is correct
     * only while it matches viewType.
     */
    public final Object items;
    /**
     * The concrete callback type depends on the constructor: FileActionListener, FilterListener,
     * ColorClickListener or LanguageSelectListener.
     */
    public final Object listener;

    /**
     * File-sample list; context must be usable because binding passes it to Glide.with for image
     * rows.
     */
    public ItemAdapter(Context context, ArrayList arrayList, files.FileActionListener fileClick) {
        this.viewType = 2;
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(fileClick, "fileClick");
        this.context = context;
        this.items = arrayList;
        this.listener = fileClick;
    }

    /**
     * Filter list; the activity doubles as the context used to resolve the selected and unselected
     * text colors while binding.
     */
    public ItemAdapter(FragmentActivity activity, ArrayList arrayList, FilterListener filterListener) {
        this.viewType = 1;
        Checks.checkNotNullParameter(filterListener, "itemClick");
        this.context = activity;
        this.items = arrayList;
        this.listener = filterListener;
    }

    /**
     * Color list; the count comes from the array length, and index 0 is drawn as the no-background
     * choice rather than as a color.
     */
    public ItemAdapter(FragmentActivity activity, int[] colors, i3.ColorClickListener colorClickListener) {
        this.viewType = 3;
        Checks.checkNotNullParameter(colorClickListener, "itemClick");
        this.context = activity;
        this.items = colors;
        this.listener = colorClickListener;
    }

    /**
     * Language list; this constructor alone takes the list first and the context last.
     */
    public ItemAdapter(ArrayList arrayList, LanguageSelectListener languageSelectListener, Context context) {
        this.viewType = 0;
        Checks.checkNotNullParameter(arrayList, "langListDataArrayList");
        Checks.checkNotNullParameter(languageSelectListener, "itemClick");
        Checks.checkNotNullParameter(context, "context");
        this.items = arrayList;
        this.listener = languageSelectListener;
        this.context = context;
    }

    @Override // p1.FileListAdapter
    public final int getItemCount() {
        // The three list types share size(); the color type uses the array length, so an array of
        // 10 colors yields 10 rows, with row 0 as the no-background entry.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return ((int[]) this.items).length;
        }
    }

    @Override // p1.FileListAdapter
    public final void onBindViewHolder(BaseController holder, int position) {
        switch (this.viewType) {
            case 0:
                // Language rows use the holder's ThreeViewBinding, whose views are read by
                // single-letter fields and cast here to their widget types.
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                ThreeViewBinding binding = languageHolder.binding;
                Object languageEntry = ((ArrayList) this.items).get(position);
                Checks.checkNotNullExpressionValue(languageEntry, "get(...)");
                LanguageModel languageModel = (LanguageModel) languageEntry;
                // Resources.NotFoundException, for example from an invalid flag resource id, is
                // only printed, so the row still gets its click listener below.
                try {
                    ((TextView) binding.f).setText(languageModel.text);
                    ((ImageView) binding.d).setImageResource(languageModel.flag);
                    // Visibility 0 is VISIBLE and 8 is GONE, so the check mark shows only on the
                    // selected language.
                    if (languageModel.selected) {
                        ((ImageView) binding.e).setVisibility(0);
                    } else {
                        ((ImageView) binding.e).setVisibility(8);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
                // The listener captures the position at bind time; the trailing 0 is the code for
                // a language click.
                languageHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
            case 1:
                y2.FilterViewHolder filterHolder = (y2.FilterViewHolder) holder;
                Object filterEntry = ((ArrayList) this.items).get(position);
                Checks.checkNotNullExpressionValue(filterEntry, "get(...)");
                FilterItem filterItem = (FilterItem) filterEntry;
                // The trailing 1 marks a filter click for the shared ItemClickListener.
                filterHolder.card.setOnClickListener(new ItemClickListener(this, position, 1));
                filterHolder.name.setText(filterItem.name);
                filterHolder.image.setImageBitmap(filterItem.bitmap);
                // Each branch sets both background and text color, so a recycled row never keeps
                // the other state's styling.
                if (filterItem.selected) {
                    filterHolder.layout.setBackgroundResource(R.drawable.custom_stroke);
                    Context selectedContext = this.context;
                    filterHolder.name.setTextColor(androidx.core.content.ContextCompat.getColor(selectedContext, R.color.selected_text));
                } else {
                    Context unselectedContext = this.context;
                    filterHolder.name.setTextColor(androidx.core.content.ContextCompat.getColor(unselectedContext, R.color.unselected_text));
                    filterHolder.layout.setBackgroundResource(R.color.white);
                }
                // The color filter is chosen by position, not by the FilterItem, so the preview at
                // index 3 always gets the fourth matrix whatever the list holds; the default
                // branch sets no filter.
                switch (position) {
                    case 0:
                        // Index 0 clears any filter, so a view recycled from a tinted row shows
                        // the bitmap unchanged.
                        filterHolder.image.setColorFilter(null);
                        return;
                    case 1:
                        // ColorMatrix takes 20 floats as a 4x5 row-major matrix: each row gives
                        // one output channel (R, G, B, A) from the input R, G, B, A plus a
                        // constant offset.
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f, -0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, 0.0f, 0.0f, 1.2f, 1.0f, 0.1f, 0.0f, 0.0f, 0.0f, 1.7f, 1.0f, 0.0f})));
                        return;
                    case 2:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.2f, 1.0f, 0.3f, 0.1f, 0.0f, -0.1f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    case 3:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 1.9f, -2.2f, 0.0f, 1.0f, 0.0f, 0.0f, 0.3f, 0.0f, 0.0f, 1.0f, 0.0f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.2f})));
                        return;
                    case 4:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    case 5:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, -0.4f, 1.3f, -0.4f, 0.2f, -0.1f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    case 6:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, -0.2f, 0.2f, 0.1f, 0.4f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    case 7:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{1.3f, -0.3f, 1.1f, 0.0f, 0.0f, 0.0f, 1.3f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.8f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    case 8:
                        filterHolder.image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.6f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
                        return;
                    default:
                        return;
                }
            case 2:
                c3.SampleViewHolder sampleHolder = (c3.SampleViewHolder) holder;
                Object sampleEntry = ((ArrayList) this.items).get(position);
                Checks.checkNotNullExpressionValue(sampleEntry, "get(...)");
                FileItem fileItem = (FileItem) sampleEntry;
                // Type 0 shows an image loaded from the file path and hides the name; any other
                // type shows the name with a fixed icon resource.
                int type = fileItem.type;
                ImageView imageView = sampleHolder.image;
                TextView textView = sampleHolder.fileName;
                if (type == 0) {
                    Checks.checkNotNullParameter(textView, "<this>");
                    textView.setVisibility(8);
                    Context sampleContext = this.context;
                    RequestManager requestManager = Glide.with(sampleContext);
                    String path = fileItem.path;
                    // Glide loads the path asynchronously into the ImageView, tied to the
                    // adapter's context.
                    requestManager.load(path).into(imageView);
                } else {
                    Checks.checkNotNullParameter(textView, "<this>");
                    textView.setVisibility(0);
                    textView.setText(fileItem.name);
                    imageView.setImageResource(fileItem.iconRes);
                }
                // Both listeners share the position and FileItem; the last argument, 0 for the
                // share button and 1 for the card, tells them apart.
                sampleHolder.shareButton.setOnClickListener(new c3.SampleClickListener(this, position, fileItem, 0));
                sampleHolder.root.setOnClickListener(new c3.SampleClickListener(this, position, fileItem, 1));
                return;
            default:
                i3.ColorViewHolder colorHolder = (i3.ColorViewHolder) holder;
                // The color is read for every position but applied only from index 1 on.
                int color = ((int[]) this.items)[position];
                View noBackgroundView = colorHolder.noBackgroundView;
                View colorView = colorHolder.colorView;
                // Index 0 hides the swatch and shows the no-background image; other indexes do the
                // reverse, so recycled views always end in one consistent state.
                if (position == 0) {
                    colorView.setBackgroundColor(0);
                    colorView.setVisibility(8);
                    Checks.checkNotNullParameter(noBackgroundView, "<this>");
                    noBackgroundView.setVisibility(0);
                } else {
                    Checks.checkNotNullParameter(colorView, "<this>");
                    colorView.setVisibility(0);
                    Checks.checkNotNullParameter(noBackgroundView, "<this>");
                    noBackgroundView.setVisibility(8);
                    colorView.setBackgroundColor(color);
                }
                // Color clicks use code 2, not the viewType value 3.
                colorHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
                return;
        }
    }

    @Override // p1.FileListAdapter
    public final BaseController onCreateViewHolder(RecyclerView parent) {
        switch (this.viewType) {
            case 0:
                Checks.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View languageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false);
                RelativeLayout relativeLayout = (RelativeLayout) languageView;
                // missingId is advanced before each lookup, so the exception below names the first
                // view that was not found.
                int missingId = R.id.imgFlag;
                ImageView flagView = (ImageView) u3_2.b(languageView, R.id.imgFlag);
                if (flagView != null) {
                    missingId = R.id.imgSelect;
                    ImageView selectView = (ImageView) u3_2.b(languageView, R.id.imgSelect);
                    if (selectView != null) {
                        missingId = R.id.textView;
                        TextView titleView = (TextView) u3_2.b(languageView, R.id.textView);
                        if (titleView != null) {
                            // The root RelativeLayout is passed twice, followed by the flag, check
                            // mark and title views and the value 2.
                            return new LanguageViewHolder(new ThreeViewBinding(relativeLayout, relativeLayout, flagView, selectView, titleView, 2));
                        }
                    }
                }
                // Reached when any of the three lookups yields null.
                throw new NullPointerException("Missing required view with ID: ".concat(languageView.getResources().getResourceName(missingId)));
            case 1:
                Checks.checkNotNullParameter(parent, "parent");
                View filterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_items, parent, false);
                Checks.checkNotNullExpressionValue(filterView, "inflate(...)");
                // The holder's view fields are assigned after construction; onBindViewHolder
                // depends on all four being set here.
                y2.FilterViewHolder filterHolder = new y2.FilterViewHolder(filterView);
                View cardView = filterView.findViewById(R.id.filter_itemCV);
                Checks.checkNotNullExpressionValue(cardView, "findViewById(...)");
                filterHolder.card = (MaterialCardView) cardView;
                View filterImage = filterView.findViewById(R.id.filter_itemImage);
                Checks.checkNotNullExpressionValue(filterImage, "findViewById(...)");
                filterHolder.image = (ImageView) filterImage;
                View filterName = filterView.findViewById(R.id.filter_itemName);
                Checks.checkNotNullExpressionValue(filterName, "findViewById(...)");
                filterHolder.name = (TextView) filterName;
                View filterLayout = filterView.findViewById(R.id.fragmentFilterItemLayout);
                Checks.checkNotNullExpressionValue(filterLayout, "findViewById(...)");
                filterHolder.layout = (RelativeLayout) filterLayout;
                return filterHolder;
            case 2:
                Checks.checkNotNullParameter(parent, "parent");
                View sampleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_sample_items, parent, false);
                Checks.checkNotNullExpressionValue(sampleView, "inflate(...)");
                c3.SampleViewHolder sampleHolder = new c3.SampleViewHolder(sampleView);
                View sampleImage = sampleView.findViewById(R.id.sample_ImageView);
                Checks.checkNotNullExpressionValue(sampleImage, "findViewById(...)");
                sampleHolder.image = (ImageView) sampleImage;
                View sampleFileName = sampleView.findViewById(R.id.sample_fileName);
                Checks.checkNotNullExpressionValue(sampleFileName, "findViewById(...)");
                sampleHolder.fileName = (TextView) sampleFileName;
                View shareView = sampleView.findViewById(R.id.db_sample_share);
                Checks.checkNotNullExpressionValue(shareView, "findViewById(...)");
                sampleHolder.shareButton = (RelativeLayout) shareView;
                View rootView = sampleView.findViewById(R.id.root);
                Checks.checkNotNullExpressionValue(rootView, "findViewById(...)");
                sampleHolder.root = (CardView) rootView;
                return sampleHolder;
            default:
                Checks.checkNotNullParameter(parent, "parent");
                // Color rows hold a swatch layout and a no-background image, and onBindViewHolder
                // toggles between them by position.
                View colorItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_items, parent, false);
                Checks.checkNotNullExpressionValue(colorItemView, "inflate(...)");
                i3.ColorViewHolder colorHolder = new i3.ColorViewHolder(colorItemView);
                View colorView = colorItemView.findViewById(R.id.bg_itemsSetColors);
                Checks.checkNotNullExpressionValue(colorView, "findViewById(...)");
                colorHolder.colorView = (RelativeLayout) colorView;
                View noBackgroundView = colorItemView.findViewById(R.id.imageViewNoBg);
                Checks.checkNotNullExpressionValue(noBackgroundView, "findViewById(...)");
                colorHolder.noBackgroundView = (ImageView) noBackgroundView;
                return colorHolder;
        }
    }
}
