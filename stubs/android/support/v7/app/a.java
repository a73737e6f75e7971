// Stand-in for the obfuscated name of the support library's ActionBar, as returned by e.a():
// each call hands on to the real android.support.v7.app.ActionBar.
package android.support.v7.app;

import android.view.View;

public class a {

	private final ActionBar bar;

	a(ActionBar bar) {
		this.bar = bar;
	}

	/** getCustomView() */
	public View a() {
		return bar.getCustomView();
	}

	/** setCustomView(View) */
	public void a(View view) {
		bar.setCustomView(view);
	}

	/** setDisplayOptions(int) */
	public void a(int options) {
		bar.setDisplayOptions(options);
	}

	/** setDisplayShowHomeEnabled(boolean) */
	public void a(boolean show) {
		bar.setDisplayShowHomeEnabled(show);
	}

	/** setDisplayShowTitleEnabled(boolean) */
	public void b(boolean show) {
		bar.setDisplayShowTitleEnabled(show);
	}

	/** setDisplayShowCustomEnabled(boolean) */
	public void c(boolean show) {
		bar.setDisplayShowCustomEnabled(show);
	}

	/** show() */
	public void c() {
		bar.show();
	}

	/** hide() */
	public void d() {
		bar.hide();
	}
}
