package app.core;

/**
 * An item whose size a policy in its configuration bounds.
 */
class SizedItem {

	final Config config = new Config();

	static final class Config {
		SizePolicy sizePolicy;
	}
}
