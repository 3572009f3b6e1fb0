/*
 * Holds one double that starts at 0 when inverted and 1 otherwise; setValue stores the input when
 * inverted, else 1 minus it.
 */
package app.core;

import M.model.ValueModel;

final class ValueHolder implements ValueModel {
    private final boolean inverted;
    private double value;

    public ValueHolder(boolean invertedValue) {
        inverted = invertedValue;
        value = (invertedValue ? 0 : 1);
    }

    public double getValue() {
        return value;
    }

    public void setValue(double newValue) {
        value = (inverted ? newValue : 1 - newValue);
    }
}
