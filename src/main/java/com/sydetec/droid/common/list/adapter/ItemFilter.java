/*
 * Filter for SelectAdapter that keeps the records whose code contains the query, ignoring case,
 * and copies the matches into the adapter's list.
 */
package com.sydetec.droid.common.list.adapter;

import android.app.Activity;
import android.widget.Filter;

import com.sydetec.core.LocaleConstants;
import com.sydetec.orm.base.CodedRecord;

import java.util.ArrayList;
import java.util.List;

class ItemFilter<A extends Activity, E extends CodedRecord<?>> extends Filter {
    /**
     * A copy taken at construction, so clearing the adapter's list while publishing does not
     * shrink the search source.
     */
    private final  List<E> items = new ArrayList<E>();
    private final SelectAdapter<A, E> adapter;
    ItemFilter(List<E> items, SelectAdapter<A, E> adapter) {
        this.items.addAll(items);
        this.adapter = adapter;
    }
    @Override
    protected FilterResults performFiltering(final CharSequence text) {
        FilterResults results = new FilterResults();
        List<E> picked = new ArrayList<E>();
        // Null text yields no matches, while empty text matches every record with a non-null code.
        // Example: "ab" matches the code "CAB".
        if ( text != null ) {
            String query = text.toString().toLowerCase(LocaleConstants.ENGLISH);
            for ( E item : items ) {
                if (item != null && item.getCode() != null && item.getCode().toLowerCase(LocaleConstants.ENGLISH).contains(query) ) {
                    picked.add(item);
                }
            }
        }
        results.values = picked;
        return results;
    }

    @Override
    protected void publishResults(final CharSequence text, FilterResults results) {
        adapter.items.clear();
        adapter.items.addAll((List<E>) results.values);
        adapter.notifyDataSetChanged();
    }
}
