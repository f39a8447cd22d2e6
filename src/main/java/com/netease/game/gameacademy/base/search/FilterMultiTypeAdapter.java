/*
 * A multi-type list adapter that is also an Android Filterable and searches a pooled set of items
 * by title. setSourceItems must fill the pool before any non-empty query runs. The filter matches
 * in the background, or returns the default list for an empty query, and passes the matches to the
 * result callback when it publishes.
 */
package com.netease.game.gameacademy.base.search;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.items.interfaces.ITitle;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.favorite_list.SearchFavoriteListFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilterMultiTypeAdapter extends MultiTypeAdapter implements Filterable {
    /**
     * Receives the matches; the publish step casts it to SearchFavoriteListFragment.
     */
    private IFilterResultCallback resultCallback;

    /**
     * Returned for an empty query and restored by restoreDefaultItems.
     */
    private List defaultItems = new ArrayList();

    @NonNull
    private List<?> sourceItems;

    public FilterMultiTypeAdapter(IFilterResultCallback callback) {
        this.resultCallback = callback;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List filterList;
                // An empty query skips the search and returns defaultItems.
                if (charSequence.length() == 0) {
                    filterList = defaultItems;
                } else {
                    // Non-empty queries scan sourceItems, so it must already be set, or the loop
                    // hits null.
                    filterList = searchAllPages(charSequence.toString(), sourceItems);
                }

                FilterResults results = new FilterResults();
                results.values = filterList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (resultCallback != null) {
                    ((SearchFavoriteListFragment) resultCallback).showFavorites((List) filterResults.values);
                }
            }
        };
    }

    /**
     * Keeps only items that implement ITitleImg whose title contains the keyword, in source order;
     * indexOfKeyword returns -1 when there is no match.
     */
    private List<ITitle> searchAllPages(String keyword, List sourceItems) {
        List<ITitle> filteredItems = new ArrayList<>();
        for (Object item : sourceItems) {
            if(item instanceof ITitleImg) {
                ITitle itemT = (ITitle) item;
                if (BlurBitmapUtil.indexOfKeyword(itemT.getTitle(), keyword) != -1) {
                    filteredItems.add(itemT);
                }
            }
        }
        return filteredItems;
    }

    public void restoreDefaultItems() {
        setItems(defaultItems);
    }

    /**
     * Replaces the pool with one new list of all given collections, in order; for example, 2 and 3
     * items give 5.
     */
    public void setSourceItems(@NonNull Collection... items) {
        this.sourceItems = new ArrayList();
        for (Collection i : items) {
            sourceItems.addAll(i);
        }
    }
}
