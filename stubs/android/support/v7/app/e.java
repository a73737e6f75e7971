// Stand-in for the obfuscated name of the support library's AppCompatActivity (appcompat-v7):
// the real class does the work; a() gives its support action bar under the obfuscated names.
package android.support.v7.app;

public class e extends AppCompatActivity {

	/**
	 * getSupportActionBar(), wrapped; null when the theme has no action bar.
	 */
	public a a() {
		ActionBar bar = getSupportActionBar();
		return bar == null ? null : new a(bar);
	}
}
