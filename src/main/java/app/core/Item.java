package app.core;

/**
 * An item that an {@link ItemVisitor} receives.
 */
interface Item {
}
