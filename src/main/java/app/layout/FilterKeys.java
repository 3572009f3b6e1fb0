package app.layout;

/** Data-provider keys of the graph filters registered while a layout runs. */
public final class FilterKeys {
  public static final Object PRIMARY_FILTER = "FilterKeys.PRIMARY_FILTER";
  public static final Object SECONDARY_FILTER = "FilterKeys.SECONDARY_FILTER";

  private FilterKeys() {
  }
}
