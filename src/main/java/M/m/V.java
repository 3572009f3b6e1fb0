package M.m;

/** Read-only data by key. */
public interface V {
	Object get(Object key);
}
