/*
 * Feeds a ListView one TextView row per DrawerItem and reuses recycled rows. The row whose url
 * equals the url last passed to setSelected is shown activated. The list is held by reference and
 * setSelected only stores the url, so a change shows when the rows are next drawn.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import model.DrawerItem;

/**
 * Drawer list: one row per item with its icon and title; the row of the current screen is marked
 * (activated).
 */
public class MenuAdapter extends BaseAdapter {
	private final Context context;
	private final List<DrawerItem> items;
	private String selectedUrl;

	public MenuAdapter(Context context, List<DrawerItem> items) {
		this.context = context;
		this.items = items;
	}

	public DrawerItem getDrawerItem(int position) {
		return items.get(position);
	}

	/** The item with this url, or null. */
	public DrawerItem findItem(String url) {
		for (DrawerItem item : items) {
			// Urls are compared with equals in list order, so when two items share a url the first
			// one wins.
			if (item.getUrl().equals(url)) return item;
		}
		return null;
	}

	public void setSelected(String url) {
		selectedUrl = url;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays stable only while the list order does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused as it is. The cast holds because every row comes from
		// the one built-in layout, whose root is a TextView.
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false));
		DrawerItem item = items.get(position);
		row.setText(item.getTitle());
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
		// The padding is in pixels, not dp.
		row.setCompoundDrawablePadding(16);
		// With selectedUrl still null no row is activated, because equals(null) is false.
		row.setActivated(item.getUrl().equals(selectedUrl));
		return row;
	}
}
