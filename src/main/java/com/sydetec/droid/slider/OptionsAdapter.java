/*
 * Backs a spinner whose collapsed face is a fixed "Options" label and whose drop-down rows are
 * checkable options. The constructor inflates one row per Sample up front and seeds selectedIds
 * with the getTotal() value of every enabled option. selectOption then toggles rows and returns
 * the live selection set.
 */
package com.sydetec.droid.slider;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.sydetec.droid.model.Sample;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.UiUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class OptionsAdapter<A extends android.support.v7.app.AppCompatActivity> extends BaseAdapter implements SpinnerAdapter {
	protected final A activity;
	protected final List<Sample> optionEvents;
	private final OptionIds optionIds;
	/**
	 * Prebuilt rows, in the same order as optionEvents. getDropDownView hands these out instead of
	 * recycling convertView.
	 */
	protected List<View> items = new ArrayList<View>();
	/**
	 * Holds the getTotal() values of the checked options, not their positions.
	 */
	protected Set<Integer> selectedIds = new HashSet<Integer>(); 
  
	protected OptionsAdapter(final A activity,final OptionIds optionIds,final List<Sample> optionEvents) {
		this.activity=activity;
		this.optionEvents=optionEvents;
		this.optionIds = optionIds;
		for(Sample option:this.optionEvents) {
			View item= AndroidUtils.inflateView(AppContext.getContext(), optionIds.getLayoutId());
			item.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
			ImageView image=(ImageView)item.findViewById(optionIds.getImageId());
			// getLevel() supplies the icon resource and getName() the label text.
			image.setImageResource(option.getLevel());
			TextView text=(TextView)item.findViewById(optionIds.getTextId());
			text.setText(option.getName());
			CheckBox checkBox = (CheckBox) item.findViewById(optionIds.getCheckBoxId());
            final boolean enabled = option.isEnabled();
            checkBox.setChecked(enabled);
            if(enabled) {
            	selectedIds.add(option.getTotal());
            }
			// The option whose getTotal() equals getHiddenId() gets an invisible checkbox, yet it
			// still joins selectedIds when enabled and can still be toggled.
			if(option.getTotal()==optionIds.getHiddenId()) {
				checkBox.setVisibility(View.INVISIBLE);
			}
			items.add(item);
		}
	}
	public Sample getOptionAt(int position) {
		return optionEvents.get(position);
	}

    /**
     * Flips the checkbox of the row at position and adds or removes that option's getTotal()
     * value in selectedIds.
     */
    protected void toggleOption(int position) {
        final View item = items.get(position);
        final CheckBox cb = (CheckBox) item.findViewById(optionIds.getCheckBoxId());
        // The option's getTotal() value is the key, so two options sharing a value toggle each
        // other's membership.
        final Integer id = optionEvents.get(position).getTotal();
        if(selectedIds.contains(id)) {
            selectedIds.remove(id);
            cb.setChecked(false);
        } else {
            selectedIds.add(id);
            cb.setChecked(true);
        }
    }
	
    /**
     * Position 5 returns the selection unchanged, and any other position is toggled first. The
     * returned set is the adapter's own, so later toggles show through it.
     */
    public Set<Integer> selectOption(int position) {
        if(position==5) {
            return selectedIds;
        } else {
            toggleOption(position);
            return selectedIds;
        }
    }

	@Override
	public int getCount() {
		return optionEvents.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getOptionAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * The collapsed view always shows the fixed "Options" label; the checkable items are in the drop-down.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	      // A new TextView is built on each call, ignoring convertView. Its height is 30 dp
	      // converted to pixels for the activity's display.
	      TextView result = new TextView(AppContext.getContext());
	      result.setTextAppearance(AppContext.getContext(), android.R.style.TextAppearance_Medium);
	      result.setTextColor(Color.parseColor("#333333"));
	      result.setHeight(UiUtils.dpToPx(activity, 30));
	      result.setGravity(Gravity.TOP);
	      result.setText("Options");
	      return result;
	}
}
