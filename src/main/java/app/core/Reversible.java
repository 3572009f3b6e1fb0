package app.core;

/**
 * An edit that can be applied and restored.
 */
interface Reversible {

	void apply();

	void restore();
}
