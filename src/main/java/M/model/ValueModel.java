package M.model;

/**
 * A model holding one double value.
 */
public interface ValueModel {

	double getValue();

	void setValue(double value);
}
