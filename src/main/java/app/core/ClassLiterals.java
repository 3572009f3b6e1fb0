package app.core;

/**
 * Classes loaded by name, cached once loaded.
 */
final class ClassLiterals {

	static Class dropTargetDragEventClass;

	private ClassLiterals() {
	}

	static Class forName(String name) throws ClassNotFoundException {
		return Class.forName(name);
	}
}
