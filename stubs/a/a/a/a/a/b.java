// Stand-in for the obfuscated name of android-logging-log4j's LogConfigurator
// (de.mindpipe.android.logging.log4j): each call hands on to the real class.
package a.a.a.a.a;

import org.apache.log4j.Level;

import de.mindpipe.android.logging.log4j.LogConfigurator;

public class b {

	private final LogConfigurator configurator = new LogConfigurator();

	/** setFileName */
	public void b(String fileName) {
		configurator.setFileName(fileName);
	}

	/** setUseFileAppender */
	public void a(boolean use) {
		configurator.setUseFileAppender(use);
	}

	/** setUseLogCatAppender */
	public void b(boolean use) {
		configurator.setUseLogCatAppender(use);
	}

	/** setMaxBackupSize */
	public void a(int count) {
		configurator.setMaxBackupSize(count);
	}

	/** setMaxFileSize */
	public void a(long bytes) {
		configurator.setMaxFileSize(bytes);
	}

	/** setFilePattern */
	public void a(String pattern) {
		configurator.setFilePattern(pattern);
	}

	/** setRootLevel */
	public void a(Level level) {
		configurator.setRootLevel(level);
	}

	/** setLevel(loggerName, level) */
	public void a(String loggerName, Level level) {
		configurator.setLevel(loggerName, level);
	}

	/** configure() */
	public void a() {
		configurator.configure();
	}
}
