package app.reflect;

/** A value registered with a graph under a key for the duration of a layout. */
public interface DataProvider {
}
