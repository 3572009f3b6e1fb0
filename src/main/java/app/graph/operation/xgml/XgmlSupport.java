package app.graph.operation.xgml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Reader-side setup of XGML: creating an instance registers, once, the parsers of the XGML
 * attribute types ({@code int}, {@code double}, {@code String}) that the XGML reader looks up.
 * Writing XGML does not need it.
 */
public class XgmlSupport {
	private static final Map<String, Function<String, Object>> TYPES = new ConcurrentHashMap<>();

	public XgmlSupport() {
		TYPES.putIfAbsent("int", Integer::valueOf);
		TYPES.putIfAbsent("double", Double::valueOf);
		TYPES.putIfAbsent("String", s -> s);
	}

	/** The parser of an XGML attribute type, or null if none is registered. */
	public static Function<String, Object> getParser(String type) {
		return TYPES.get(type);
	}
}
