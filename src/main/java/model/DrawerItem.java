/*
 * Holds one drawer row's title, url and icon resource, all fixed at construction. store is
 * assigned nowhere in this class, so getStore returns null.
 */
package model;

/**
 * One row of the navigation drawer: its title, the screen url it opens and its icon. The store is
 * the Play package opened when an external url has no handler (none of the app's rows has one).
 */
public class DrawerItem {
	private final String title;
	private final String url;
	private final int icon;
	private String store;

	public DrawerItem(String title, String url, int icon) {
		this.title = title;
		this.url = url;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public int getIcon() {
		return icon;
	}

	public String getStore() {
		return store;
	}
}
