package M.v;

/** A label model. */
public interface LabelModel {
}
