package app.core;

/**
 * A label placement, as made by a {@link LabelPlacementModel}.
 */
interface LabelParameter {
}
