/*
 * An ArrayAdapter whose rows depend on itemType. Type 0 wraps a CharSequence array, using
 * positions as stable ids and ArrayAdapter's own row rendering. Types 1 and 2 wrap a list and
 * inflate their own rows: a language name with a selection mark, or a setting title with an
 * optional icon. Recycled row views are reused whenever given.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlabex.amortiza.R;

import items.LanguageItem;
import items.SettingsItem;
import util.Checks;

import java.util.ArrayList;

public class OptionAdapter extends ArrayAdapter {
    // 0: plain items with stable ids, 1: language list, 2: settings list
    public final int itemType;

    /**
     * i is the row layout and i2 the TextView id inside it that ArrayAdapter fills, and the item
     * type is fixed at 0.
     */
    public OptionAdapter(Context context, int i, int i2, CharSequence[] charSequenceArr) {
        super(context, i, i2, charSequenceArr);
        this.itemType = 0;
    }

    public long getItemId(int i) {
        switch (this.itemType) {
            case 0:
                // Position 3 gives id 3, which matches hasStableIds returning true for type 0.
                return (long) i;
            default:
                return super.getItemId(i);
        }
    }

    public boolean hasStableIds() {
        switch (this.itemType) {
            case 0:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    public OptionAdapter(Context context, ArrayList arrayList, int i) {
        // Passes 0 as the layout, so types 1 and 2 rely on their own inflation in getView.
        super(context, 0, arrayList);
        this.itemType = i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Object item;
        String str = null;
        switch (this.itemType) {
            case 1: {
                Checks.requireParameter(viewGroup, "parent");
                LanguageItem language = (LanguageItem) getItem(i);
                // A recycled view is reused as is, assuming it came from the same language layout.
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_language, viewGroup, false);
                }
                TextView textView = (TextView) view.findViewById(R.id.language_name);
                ImageView imageView = (ImageView) view.findViewById(R.id.language_selected);
                if (language != null) {
                    str = language.name;
                }
                textView.setText(str);
                boolean selected = language != null && language.selected;
                // The mark is VISIBLE (0) only for a non-null item marked selected, otherwise GONE
                // (8).
                imageView.setVisibility(selected ? 0 : 8);
                return view;
            }
            case 2: {
                Checks.requireParameter(viewGroup, "parent");
                SettingsItem setting = (SettingsItem) getItem(i);
                if (view == null) {
                    view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_setting, viewGroup, false);
                }
                TextView textView = (TextView) view.findViewById(R.id.setting_name);
                ImageView imageView = (ImageView) view.findViewById(R.id.setting_icon);
                // The title is looked up from the setting's string resource id.
                textView.setText(getContext().getString(setting == null ? 0 : setting.titleRes));
                imageView.setVisibility(setting != null && setting.iconRes != null ? 0 : 8);
                // iconRes is a boxed Integer. When it or the setting is null, 0 is used so
                // unboxing cannot fail, while the view above is already hidden.
                if (setting == null || (item = setting.iconRes) == null) {
                    item = Integer.valueOf(0);
                }
                imageView.setImageResource(((Integer) item).intValue());
                return view;
            }
            default:
                // Type 0 falls back to ArrayAdapter, which fills the given TextView id from each
                // item's text.
                return super.getView(i, view, viewGroup);
        }
    }
}
