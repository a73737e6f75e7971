package com.sydetec.droid.maudit.device;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of apps, each with its label and a check box that shows whether the app is selected; it
 * starts with the apps chosen for app blocking selected, on an enterprise device (where the list is
 * locked) the apps the admin's policy blocks.
 */
public class AppListAdapter extends BaseAdapter {
    private final List<AppListItem> items;
    private final Activity activity;
    private final Set<String> selected = new HashSet<String>();
    private final int rowLayoutId;
    private final int checkBoxId;

    public AppListAdapter(List<AppListItem> items, Activity activity) {
        this(items, activity, blockedApps(), R.layout.block_app_row, R.id._bl_chk);
    }

    /** The apps chosen for app blocking; on an enterprise device, the apps the admin's policy blocks. */
    static Set<String> blockedApps() {
        return AuditApp.getSettings().isEnterpriseApp() ? EnterpriseSettingsRegistry.getInstance().getPackageNames()
                : ReportSettingsRegistry.getInstance().getSelectedApps();
    }

    protected AppListAdapter(List<AppListItem> items, Activity activity, Collection<String> selected, int rowLayoutId, int checkBoxId) {
        this.items = items;
        this.activity = activity;
        if (selected != null) {
            this.selected.addAll(selected);
        }
        this.rowLayoutId = rowLayoutId;
        this.checkBoxId = checkBoxId;
    }

    public void selectApp(String packageName) { selected.add(packageName); }

    public void deselectApp(String packageName) { selected.remove(packageName); }

    @Override
    public int getCount() { return items == null ? 0 : items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(rowLayoutId, parent, false);
        }
        AppListItem item = items.get(position);
        ((TextView) view.findViewById(R.id.app_row_label)).setText(item.getLabel());
        ((CheckBox) view.findViewById(checkBoxId)).setChecked(selected.contains(item.getPackageName()));
        return view;
    }
}
