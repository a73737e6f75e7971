/*
 * List adapter that binds ListItem rows built from layout ids supplied by InfoWindowHolder.
 * getView inflates a row when none can be reused, adds a code-built left ImageView tagged
 * "leftIcon" to the left container, and then initViewHolder looks up the views and stores an
 * ItemViewHolder as the row's tag. Each bind then sets the title, the optional color and subtitle,
 * the left and right icons, and the right container's click listener from the item.
 */
package com.sydetec.droid.common.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.list.IconStyle;
import com.sydetec.droid.common.model.ListItem;
import com.sydetec.droid.common.registry.infowindow.InfoWindowHolder;
import com.sydetec.droid.common.registry.infowindow.ListItemLayoutIds;
import com.sydetec.droid.common.widgets.CircleImageView;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class IconItemAdapter<A extends Activity> extends BaseAdapter {
    /**
     * Replaced by the constructor with the caller's list itself, so later changes to that list
     * show after notifyDataSetChanged.
     */
    private List<ListItem> items = new ArrayList<>();
    /**
     * Only set here, so getView always takes the Plain branch and builds a plain ImageView.
     */
    private IconStyle iconStyle = IconStyle.Plain;
    private final A activity;

    public IconItemAdapter(List<ListItem> items, A activity){
        this.items = items;
        this.activity = activity;
    }

    public ListItem getItemAt(int index) {
        return items.get(index);
    }

    /**
     * Must run after the left image is added, because that view is built in code and is found by
     * its tag, not by an id; checked starts false so the row can be reused.
     */
    protected void initViewHolder(View convertView) {
        ListItemLayoutIds ids = InfoWindowHolder.getInfoWindowAdapter();
        final ItemViewHolder viewHolder = new ItemViewHolder(this);
        TextView title = (TextView) convertView.findViewById(ids.getTitleId());
        TextView subtitle = (TextView) convertView.findViewById(ids.getSubtitleId());
        ImageView leftImage = (ImageView) convertView.findViewWithTag("leftIcon");
        ImageView rightImage = (ImageView) convertView.findViewById(ids.getRightIconId());
        LinearLayout leftIconContainer = (LinearLayout)convertView.findViewById(ids.getLeftContainerId());
        LinearLayout rightIconContainer = (LinearLayout)convertView.findViewById(ids.getRightContainerId());
        viewHolder.subtitle = subtitle;
        viewHolder.title = title;
        viewHolder.leftIcon = leftImage;
        viewHolder.rightIcon = rightImage;
        viewHolder.leftContainer = leftIconContainer;
        viewHolder.rightContainer = rightIconContainer;
        viewHolder.checked = false;
        convertView.setTag(viewHolder);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return getItemAt(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        ListItem item = getItemAt(pos);
        ItemViewHolder viewHolder;
        // A recycled row is reused only when its holder's checked flag is false; otherwise, or
        // when there is no row, a new one is built. The tag must be an ItemViewHolder.
        if (convertView == null || ((ItemViewHolder)convertView.getTag()).checked) {
            convertView = AndroidUtils.inflateView(AppContext.getContext(), InfoWindowHolder.getInfoWindowAdapter().getItemLayout());
            ImageView leftImage = null;
            switch(iconStyle) {
                case Plain: {
                    leftImage = new ImageView(activity);
                    break;
                }
                case Rounded: {
                    leftImage = new CircleImageView(activity);
                    leftImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    break;
                }
            }
            if ( leftImage != null ) {
                // Caps the icon at 48 dp each way and pads it 5 dp top and bottom and 10 dp on the
                // right, leaving the left edge flush.
                int height = UiUtils.dpToPx(activity, 48), vertPadding = UiUtils.dpToPx(activity, 5), horiPadding = UiUtils.dpToPx(activity, 10);
                leftImage.setAdjustViewBounds(true);
                leftImage.setMaxHeight(height);
                leftImage.setMaxWidth(height);
                leftImage.setPadding(0, vertPadding, horiPadding, vertPadding);
            }
            leftImage.setTag("leftIcon");
            LinearLayout leftContainer = (LinearLayout)convertView.findViewById(InfoWindowHolder.getInfoWindowAdapter().getLeftContainerId());
            leftContainer.addView(leftImage);
            initViewHolder(convertView);
        }
        viewHolder = (ItemViewHolder) convertView.getTag();
        viewHolder.title.setText(item.getTitle());
        // -1 means no color; the row then keeps whatever text color it had, including one set for
        // an earlier item when the row is recycled.
        if ( item.getTitleColor() != -1 ) { viewHolder.title.setTextColor(item.getTitleColor()); }
        if (StringUtils.isNotEmpty(item.getSubtitle())) {
            viewHolder.subtitle.setText(item.getSubtitle());
            viewHolder.subtitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subtitle.setVisibility(View.GONE);
        }
        // Both containers are reset to visible first because rows are recycled. A resource id
        // other than -1 wins over a drawable; with neither, INVISIBLE hides the icon but keeps its
        // space.
        viewHolder.leftContainer.setVisibility(View.VISIBLE);
        if ( item.getLeftIconRes() != -1 ) { viewHolder.leftIcon.setImageResource(item.getLeftIconRes());}
        else if ( item.getLeftIcon() != null ) { viewHolder.leftIcon.setImageDrawable(item.getLeftIcon()); }
        else{ viewHolder.leftContainer.setVisibility(View.INVISIBLE);}
        LinearLayout rightContainer = viewHolder.rightContainer;
        rightContainer.setVisibility(View.VISIBLE);
        if ( item.getRightIconRes() != -1 ) { viewHolder.rightIcon.setImageResource(item.getRightIconRes());}
        else if ( item.getRightIcon() != null ) { viewHolder.rightIcon.setImageDrawable(item.getRightIcon()); }
        else{ rightContainer.setVisibility(View.INVISIBLE);}
        // Set on every bind, and cleared to null when there is no action, so a recycled row never
        // keeps the previous item's listener.
        if ( item.getAction() != null ) {
            rightContainer.setOnClickListener(new IconClickTask(this, activity, item));
        } else {
            rightContainer.setOnClickListener(null);
        }
        return convertView;
    }
}
