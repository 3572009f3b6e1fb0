package M.m;

/** Read-only data by key. */
public interface DataProvider {
	Object get(Object key);
}
