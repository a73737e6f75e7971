/*
 * Turns a list of ItemRow objects into a TableLayout. It inflates one row layout per item and
 * fills the left and right cells from RowCell fields, with view ids taken from the registered
 * LayoutIds adapter. A row without a right cell shows only its left cell and gets half the weight
 * of a spaced row. After all rows are added, the last row gets a 10 dp bottom margin, placed
 * differently depending on useRowSpacing. Each call inflates a fresh table.
 */
package com.sydetec.droid.common.widgets;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.registry.InfoWindowAdapterHolder;
import com.sydetec.droid.common.registry.LayoutIds;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.UiUtils;

import java.util.List;

public class ItemTableBuilder<A extends Activity> {

    /**
     * Shared by every spaced row from every builder. Height 0 with weight 1 makes spaced rows
     * split the table's height equally. Because it is a single object, changing its margins would
     * change every row that uses it.
     */
    private static TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,0,1.0f);
    
    private final A activity;
    private final boolean useRowSpacing;
    
    public ItemTableBuilder(A activity, boolean useRowSpacing) {
        this.activity = activity;
        this.useRowSpacing = useRowSpacing;
    }

    public TableLayout buildTable(List<ItemRow> rows){
        LayoutIds infoWindowAdapter = InfoWindowAdapterHolder.getInfoWindowAdapter();
        TableLayout table = (TableLayout)AndroidUtils.inflateView(activity,infoWindowAdapter.getTableId());
        table.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Each row needs a non-null left cell, and the list should be non-empty, since the
        // last-row step reads the table's final child.
        for(ItemRow row : rows){
            // row
            TableRow viewContainer = (TableRow)AndroidUtils.inflateView(activity, infoWindowAdapter.getRowId());
            if(useRowSpacing) { viewContainer.setLayoutParams(rowParams); }
            // containers
            LinearLayout leftCellContainer = (LinearLayout)viewContainer.findViewById(infoWindowAdapter.getLeftContainerId());
            LinearLayout rightCellContainer = (LinearLayout)viewContainer.findViewById(infoWindowAdapter.getRightContainerId());
            ImageView leftIcon = (ImageView)viewContainer.findViewById(infoWindowAdapter.getLeftIconId());
            ImageView rightIcon = (ImageView)viewContainer.findViewById(infoWindowAdapter.getRightIconId());
            
            // subtext is optional
            TextView leftCellText = (TextView)viewContainer.findViewById(infoWindowAdapter.getLeftTextId());
            TextView rightCellText = (TextView)viewContainer.findViewById(infoWindowAdapter.getRightTextId());
            TextView leftSubText = (TextView)viewContainer.findViewById(infoWindowAdapter.getLeftSubTextId());
            TextView rightSubText = (TextView)viewContainer.findViewById(infoWindowAdapter.getRightSubTextId());
            // background
            RowCell left = row.getLeft();
            RowCell right = row.getRight();
            // These four are applied as stored, so unset RowCell fields pass their defaults, such
            // as backgroundColor 0, which is transparent.
            leftCellContainer.setBackgroundColor(left.backgroundColor);
            leftCellContainer.setOnClickListener(left.clickListener);
            leftCellText.setText(left.text);
            leftIcon.setImageResource(left.iconRes);
            if(left.textColor!=-1){
                leftCellText.setTextColor(left.textColor);
                leftSubText.setTextColor(left.textColor);
            }
            // The subtext view is made visible and filled only when there is subtext; otherwise it
            // keeps its layout visibility.
            if(StringUtils.isNotEmpty(left.subText)){
                leftSubText.setVisibility(View.VISIBLE);
                leftSubText.setText(left.subText);
            }
            // For a single-cell row, the right container and the left icon are hidden and the left
            // cell's margins are cleared.
            if(row.getRight()==null){
                // remove right lane
                rightCellContainer.setVisibility(View.GONE);
                leftIcon.setVisibility(View.GONE);
                TableRow.LayoutParams layoutParams = (TableRow.LayoutParams)leftCellContainer.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                leftCellContainer.setLayoutParams(layoutParams);
                // Weight 0.5 replaces the shared rowParams on this row (the left container's
                // parent is viewContainer). Rows weighted 1, 1 and 0.5 get 40%, 40% and 20% of the
                // height.
                TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,0,0.5f);
                ((TableRow)leftCellContainer.getParent()).setLayoutParams(params);
            } else {
                rightCellContainer.setBackgroundColor(right.backgroundColor);
                rightCellContainer.setOnClickListener(right.clickListener);
                rightCellText.setText(right.text);
                rightIcon.setImageResource(right.iconRes);
                if(right.textColor!=-1){
                    rightCellText.setTextColor(right.textColor);
                    rightSubText.setTextColor(right.textColor);
                }
                if(StringUtils.isNotEmpty(right.subText)){
                    rightSubText.setVisibility(View.VISIBLE);
                    rightSubText.setText(right.subText);
                }
            }
            table.addView(viewContainer);
        }
        // add bottom margin for last row
        TableRow lastRow = (TableRow)table.getChildAt(table.getChildCount()-1);
        // With spacing, the last row's params may be the shared rowParams, so the margin goes on
        // its children 0 and 1, taken as the left and right containers.
        if(useRowSpacing) {
            LinearLayout leftChild = (LinearLayout)lastRow.getChildAt(0);
            TableRow.LayoutParams leftLayoutParams = (TableRow.LayoutParams)leftChild.getLayoutParams();
            leftLayoutParams.bottomMargin = UiUtils.dpToPx(activity,10);
            leftChild.setLayoutParams(leftLayoutParams);
            LinearLayout rightChild = (LinearLayout)lastRow.getChildAt(1);
            TableRow.LayoutParams rightLayoutParams = (TableRow.LayoutParams)rightChild.getLayoutParams();
            rightLayoutParams.bottomMargin = UiUtils.dpToPx(activity,10);
            rightChild.setLayoutParams(rightLayoutParams);
        } else {
            // Without spacing, no row uses the shared rowParams, so the margin is set on the last
            // row itself.
            TableLayout.LayoutParams lastRowLayoutParams = (TableLayout.LayoutParams)lastRow.getLayoutParams();
            lastRowLayoutParams.bottomMargin = UiUtils.dpToPx(activity,10);
            lastRow.setLayoutParams(lastRowLayoutParams);
        }
        return table;
    }

}
