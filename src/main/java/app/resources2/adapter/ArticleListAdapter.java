/*
 * Shows a list of ListRow items, each row's getType choosing its layout and holder.
 * createArticleItems turns feed entries into article rows, and setItems installs them. The final
 * framework overrides hand each call to an overload that takes the inflater or the row itself.
 * Each holder wires its taps to the listener given for that kind; a null listener makes those taps
 * do nothing, or hides the menu button.
 */
package app.resources2.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.news.breaking.R;
import com.belmerix.news.lib.adapter.item.WeatherRow;
import com.belmerix.news.lib.adapter.item.WidgetRow;
import com.belmerix.news.lib.adapter.items.ArticleItem;
import com.belmerix.news.lib.model.FeedEntry;
import com.belmerix.news.lib.view.TimeAgoTextView;
import com.belmerix.weather.api.model.CurrentWeather;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.news.article.FeedLoader;
import app.resources2.adapter.holder.RowViewHolder;
import app.resources2.adapter.item.ListRow;

/**
 * The rows of an article list: articles without (type 0) and with (type 1) an image, a feed's
 * widget (2) and the weather (3). Taps go to the listeners given.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RowViewHolder> {

    public interface ClickListener {
        void onItemClick(View v, FeedEntry item, int position);
    }

    /**
     * Adds nothing to ClickListener; an implementer still writes onItemClick.
     */
    public interface Listener extends ClickListener {
    }

    /**
     * Its default onItemClick forwards to onFeedEntryClick, so implementers write only that one
     * method.
     */
    public interface FeedEntryClickListener extends ClickListener {
        void onFeedEntryClick(View v, FeedEntry entry, int position);

        @Override
        default void onItemClick(View v, FeedEntry item, int position) {
            onFeedEntryClick(v, item, position);
        }
    }

    /** Implementers give either onEntryClick or onItemClick. */
    public interface OnItemClickListener extends FeedEntryClickListener {
        /**
         * The defaults form a ring: onItemClick calls onFeedEntryClick, which calls onEntryClick,
         * which calls onItemClick again. Overriding one of the three breaks the ring. For example,
         * overriding onEntryClick makes a tap run onItemClick, then onFeedEntryClick, then the
         * override. With none overridden, a tap recurses until the stack overflows.
         */
        default void onEntryClick(View view, FeedEntry feedEntry, int position) {
            onItemClick(view, feedEntry, position);
        }

        @Override
        default void onFeedEntryClick(View v, FeedEntry entry, int position) {
            onEntryClick(v, entry, position);
        }
    }

    public interface FeedEntryMenuListener {
        void onFeedEntryMenuClick(View v, FeedEntry entry, int position);
    }

    public interface WeatherClickListener {
        void onWeatherClick(View v, CurrentWeather weather, int position);
    }

    private final FeedEntryMenuListener menuListener;
    private final ClickListener clickListener;
    private final WeatherClickListener weatherListener;
    /**
     * Null until setItems; getItemCount then reports 0, so nothing is bound.
     */
    private List<? extends ListRow> items;

    public ArticleListAdapter(Context context, FeedEntryMenuListener menuListener, ClickListener clickListener,
                              WeatherClickListener weatherListener) {
        this.menuListener = menuListener;
        this.clickListener = clickListener;
        this.weatherListener = weatherListener;
    }

    public List<? extends ListRow> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself and redraws all rows. Later edits to that list show only
     * after another notify.
     */
    public void setItems(List<? extends ListRow> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<ListRow> createArticleItems(List<FeedEntry> entries, boolean withImages) {
        List<ListRow> rows = new ArrayList<>();
        for (FeedEntry entry : entries) {
            String image = entry.getImageLink();
            // Type 1, the image layout, needs withImages and a non-empty image link. With
            // withImages true, an entry whose link is empty gets type 0; with withImages false,
            // every entry does.
            rows.add(new ArticleItem(withImages && image != null && !image.isEmpty() ? 1 : 0, entry));
        }
        return rows;
    }

    @LayoutRes
    public int getLayoutResId(int viewType) {
        // A type outside 0 to 3 throws, so a ListRow with any other type fails as soon as its row
        // is created.
        switch (viewType) {
            case 0: return R.layout.cc_article_small_item;
            case 1: return R.layout.cc_article_item;
            case 2: return R.layout.cc_widget_item;
            case 3: return R.layout.cc_weather_item;
            default: throw new IllegalArgumentException("unrecognized view type, " + viewType);
        }
    }

    public RowViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(getLayoutResId(viewType), viewGroup, false);
        // Types 0 and 1 share ArticleViewHolder, whose bind skips any optional view its layout
        // lacks.
        if (viewType == 2) return new WidgetViewHolder(view);
        if (viewType == 3) return new WeatherViewHolder(view);
        return new ArticleViewHolder(view);
    }

    public void onBindViewHolder(RowViewHolder holder, ListRow item, int position) {
        // Binds only when holder and row kinds agree; otherwise the holder keeps what it showed.
        // Widget HTML renders in compact mode, which separates block elements with single line
        // breaks.
        if (holder instanceof ArticleViewHolder && item instanceof ArticleItem) {
            ((ArticleViewHolder) holder).bind(((ArticleItem) item).getEntry());
        } else if (holder instanceof WeatherViewHolder && item instanceof WeatherRow) {
            ((WeatherViewHolder) holder).bind((WeatherRow) item);
        } else if (holder instanceof WidgetViewHolder && item instanceof WidgetRow) {
            ((WidgetViewHolder) holder).text.setText(Html.fromHtml(((WidgetRow) item).getWidget(), Html.FROM_HTML_MODE_COMPACT));
        }
    }

    @NonNull
    @Override
    public final RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Final, so subclasses extend the overloads instead. The inflater comes from the parent's
        // context on each call.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    class ArticleViewHolder extends RowViewHolder {
        private final TextView title;
        private final TextView source;
        private final TimeAgoTextView date;
        private final ImageView image;
        private final ImageView sourceIcon;
        private final View menu;

        ArticleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            source = itemView.findViewById(R.id.source);
            date = itemView.findViewById(R.id.publish_date);
            image = itemView.findViewById(R.id.image);
            sourceIcon = itemView.findViewById(R.id.source_icon);
            menu = itemView.findViewById(R.id.menu);
        }

        void bind(FeedEntry entry) {
            title.setText(entry.getTitle());
            if (source != null) source.setText(entry.getSource());
            if (date != null) date.setDate(entry.getPublishDate());
            // A new Glide load into the same view replaces the request left over from the entry
            // the recycled row showed before.
            if (image != null) Glide.with(image).load(entry.getImageLink()).into(image);
            if (sourceIcon != null) Glide.with(sourceIcon).load(FeedLoader.INSTANCE.faviconUri(entry.getSourceUrl())).into(sourceIcon);
            // Read entries dim to 60% opacity. Setting the alpha on every bind keeps a recycled
            // row from carrying another entry's value.
            itemView.setAlpha(entry.isRead() ? 0.6f : 1f);
            itemView.setOnClickListener(v -> {
                // Sends the adapter position at tap time, which follows rows moved since binding
                // and is NO_POSITION, -1, if the row is gone.
                if (clickListener != null) clickListener.onItemClick(v, entry, getBindingAdapterPosition());
            });
            if (menu != null) {
                // The button is hidden without a menu listener, so the handler below, which calls
                // that listener without a check, cannot be tapped then.
                menu.setVisibility(menuListener != null ? View.VISIBLE : View.GONE);
                menu.setOnClickListener(v -> menuListener.onFeedEntryMenuClick(v, entry, getBindingAdapterPosition()));
            }
        }
    }

    class WeatherViewHolder extends RowViewHolder {
        private final TextView temperature;
        private final TextView description;
        private final TextView locality;

        WeatherViewHolder(View itemView) {
            super(itemView);
            temperature = itemView.findViewById(R.id.temperature);
            description = itemView.findViewById(R.id.description);
            locality = itemView.findViewById(R.id.locality);
        }

        void bind(WeatherRow row) {
            CurrentWeather weather = row.getWeather();
            Double temp = weather.getMain() != null ? weather.getMain().getTemp() : null;
            // Missing main data leaves the text empty. For example, 21.6 rounds to 22 and shows as
            // "22°", with no unit letter.
            temperature.setText(temp != null ? Math.round(temp) + "°" : null);
            // Shows the first condition's description, or nothing when the list is absent or
            // empty.
            description.setText(weather.getWeather() != null && !weather.getWeather().isEmpty()
                ? weather.getWeather().get(0).getDescription() : null);
            // A locality on the row wins over the weather data's place name.
            locality.setText(row.getLocality() != null ? row.getLocality() : weather.getName());
            itemView.setOnClickListener(v -> {
                if (weatherListener != null) weatherListener.onWeatherClick(v, weather, getBindingAdapterPosition());
            });
        }
    }

    /**
     * Static, as it needs nothing from the adapter, which sets its text while binding.
     */
    static class WidgetViewHolder extends RowViewHolder {
        final TextView text;

        WidgetViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
