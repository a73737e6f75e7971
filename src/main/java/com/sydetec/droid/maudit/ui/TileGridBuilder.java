/*
 * Builds the dashboard's tile grid, two tiles to a row, from a list of TileItem, and can enable or
 * disable every tile of a built grid. buildTileGrid inflates a table, adds one row per pair of
 * items, sets each tile's label and click listener, and wraps the table in a tile-holder layout.
 * setTilesEnabled expects that same shape: the table as child 0 of the RelativeLayout, and only
 * LinearLayout cells in each row.
 */
package com.sydetec.droid.maudit.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.UiUtils;
import com.sydetec.droid.util.AndroidUtils;

import java.util.List;

public class TileGridBuilder {

	private final MainActivity activity;
	
	public TileGridBuilder(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Walks rows j from 0 to i and the cells l of each row from 0 to k; on a 3-row grid the outer
	 * check returns once j reaches 3. Each cell is cast to LinearLayout, so any other view type in
	 * a row throws ClassCastException.
	 */
	public static void setTilesEnabled(RelativeLayout relativelayout, boolean flag)
	    {
	        TableLayout tablelayout = (TableLayout)relativelayout.getChildAt(0);
	        int i = tablelayout.getChildCount();
	        int j = 0;
	        do
	        {
	            if(j >= i)
	                return;
	            TableRow tablerow = (TableRow)tablelayout.getChildAt(j);
	            int k = tablerow.getChildCount();
	            int l = 0;
	            do
	            {
	                if(l >= k)
	                {
	                    j++;
	                    break;
	                }
	                ((LinearLayout)tablerow.getChildAt(l)).setEnabled(flag);
	                l++;
	            } while(true);
	        } while(true);
	    }

	// Alternating tile background colours
	private String[] tileColors = new String[]{"#572B7A","#ED1556"};

	// Even positions fill the left tile of a row, odd positions the right one
	private void bindTile(TileItem item,TableRow tr,int position) {
		LinearLayout lo;
		TextView tv;
		// For position 0, (0+1)%2 is 1, so the tile goes in the left box; for position 1 it is 0,
		// so the tile goes in the right box.
		if ((position+1)%2 != 0) {
			lo = (LinearLayout)tr.findViewById(R.id.boxOne);
			tv = (TextView) tr.findViewById(R.id.text1);
		} else{
			lo = (LinearLayout)tr.findViewById(R.id.boxThree);
			tv = (TextView) tr.findViewById(R.id.text3);
		}
		tv.setText(item.getLabel());
		lo.setOnClickListener(item.clickListener);
	}
	
	/**
	 * Precondition: items must not be empty. With no rows, getChildAt(-1) returns null and the
	 * getLayoutParams call below throws NullPointerException.
	 */
	public RelativeLayout buildTileGrid(List<TileItem> items) {
		TableLayout noFollowTable = (TableLayout) AndroidUtils.inflateView(activity,R.layout.tabletview);
		int len = items.size();
		int ct = 1;
		for(int i=0;i<len;i++){
			TableRow tr = (TableRow) AndroidUtils.inflateView(activity,R.layout.dittotable);
			// ct counts rows from 1. Odd rows put the first colour on the left and even rows swap
			// the colours, so they alternate down each column.
			if ((ct)%2 != 0) {
				tr.findViewById(R.id.boxOne).setBackgroundColor(Color.parseColor(tileColors[0]));
				tr.findViewById(R.id.boxThree).setBackgroundColor(Color.parseColor(tileColors[1]));
			}else {
				tr.findViewById(R.id.boxOne).setBackgroundColor(Color.parseColor(tileColors[1]));
				tr.findViewById(R.id.boxThree).setBackgroundColor(Color.parseColor(tileColors[0]));
			}
			bindTile(items.get(i),tr,i);
			ct++;
			// i is advanced here for the right tile and again by the loop header, so each pass
			// consumes two items. With 5 items the rows hold 0–1, 2–3 and 4, and the last row's
			// right box is hidden.
			if (++i >= len) {
				tr.findViewById(R.id.boxThree).setVisibility(View.GONE);
			} else {
				bindTile(items.get(i),tr,i);
			}
			noFollowTable.addView(tr);
		}
		// Only the last row gets the 10 dp bottom margin, which gives space under the grid.
		TableRow tr = (TableRow)noFollowTable.getChildAt(noFollowTable.getChildCount()-1);
		TableLayout.LayoutParams tlp = (TableLayout.LayoutParams)tr.getLayoutParams();
		tlp.bottomMargin = UiUtils.dpToPx(activity,10);
		tr.setLayoutParams(tlp);
		
		noFollowTable.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

		RelativeLayout tileLayout = (RelativeLayout) AndroidUtils.inflateView(activity,R.layout.tileholder);
		// Index 0 makes the table the first child, which is where setTilesEnabled looks for it
		// with getChildAt(0).
		tileLayout.addView(noFollowTable,0);
		return tileLayout;
	}

}
