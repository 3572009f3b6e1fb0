/*
 * Converts a graph to and from GML text through a tree of {key, value} pairs. To write, toTree
 * builds the tree and writeTree prints it; to read, readTree tokenizes the text and nests the
 * tokens, and fromTree rebuilds the graph. Nodes get ids 0, 1, 2 in iteration order, and edges
 * name their ends by these ids.
 */
package app.graph.operation;

import app.core.GraphController;
import M.reflect.Edge;
import M.reflect.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Graph Modelling Language: a tree of {@code key value} and {@code key [ ... ]} entries.
 * A node has {@code id}, {@code label} and {@code graphics [ x y w h ]} with (x, y) the centre;
 * an edge has {@code source}, {@code target} and {@code label}. XGML writes the same tree as XML.
 */
public class GmlOperation extends GraphFileOperation {
	/**
	 * A token is a quoted string kept with its quotes, a single bracket, or a run of other
	 * non-space characters; written strings never hold a raw quote because writeList escapes it.
	 */
	private static final Pattern TOKEN = Pattern.compile("\"[^\"]*\"|\\[|\\]|[^\\s\\[\\]\"]+");

	void write(GraphController g, OutputStream out) throws IOException {
		writeTree(toTree(g), out);
	}

	void read(GraphController g, InputStream in) throws IOException {
		fromTree(g, readTree(in));
	}

	/** Writes the tree, a list of {key, value} pairs whose values are Integer, Double, String or a list. */
	void writeTree(List<Object[]> tree, OutputStream out) throws IOException {
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		writeList(tree, w, "");
		// Flushes without closing, since the writer buffers its output and the caller owns and
		// closes the stream.
		w.flush();
	}

	List<Object[]> readTree(InputStream in) throws IOException {
		Matcher m = TOKEN.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		List<String> tokens = new ArrayList<>();
		while (m.find()) {
			tokens.add(m.group());
		}
		Iterator<String> it = tokens.iterator();
		List<Object[]> tree = readList(it);
		// readList stops at the first unmatched ], so leftover tokens mean a stray one; for a 1 ]
		// b 2 it stops with b 2 unread.
		if (it.hasNext()) {
			throw new IOException("Malformed GML: unbalanced ]");
		}
		return tree;
	}

	private static void writeList(List<Object[]> list, Writer w, String indent) throws IOException {
		for (Object[] entry : list) {
			w.write(indent + entry[0] + " ");
			if (entry[1] instanceof List) {
				w.write("[\n");
				writeList(list(entry[1]), w, indent + "\t");
				w.write(indent + "]\n");
			} else if (entry[1] instanceof String) {
				// Ampersands are escaped first, so text already holding &quot; is written as
				// &amp;quot; and reads back unchanged; reading undoes the two steps in reverse
				// order.
				w.write("\"" + ((String) entry[1]).replace("&", "&amp;").replace("\"", "&quot;") + "\"\n");
			} else {
				w.write(entry[1] + "\n");
			}
		}
	}

	private static List<Object[]> readList(Iterator<String> it) throws IOException {
		List<Object[]> list = new ArrayList<>();
		while (it.hasNext()) {
			String key = it.next();
			if (key.equals("]")) {
				return list;
			}
			if (!it.hasNext()) {
				throw new IOException("Malformed GML: no value for " + key);
			}
			String v = it.next();
			Object value;
			if (v.equals("[")) {
				value = readList(it);
			} else if (v.startsWith("\"")) {
				value = v.substring(1, v.length() - 1).replace("&quot;", "\"").replace("&amp;", "&");
			} else {
				try {
					// -3 gives an Integer and 4.5 a Double; a bare word, or digits beyond int
					// range, throw NumberFormatException, which becomes IOException.
					value = v.matches("[-+]?\\d+") ? (Object) Integer.valueOf(v) : (Object) Double.valueOf(v);
				} catch (NumberFormatException e) {
					throw new IOException("Malformed GML value " + v, e);
				}
			}
			list.add(new Object[] {key, value});
		}
		return list;
	}

	static List<Object[]> toTree(GraphController g) {
		List<Object[]> graph = new ArrayList<>();
		graph.add(new Object[] {"directed", 1});
		Map<Node, Integer> ids = new HashMap<>();
		for (Node n : nodes(g)) {
			// Reading the size before the put numbers the nodes 0, 1, 2 in order.
			ids.put(n, ids.size());
			double[] f = frame(g, n);
			List<Object[]> graphics = new ArrayList<>();
			// GML stores the centre: a frame at (10, 20) sized 40 by 30 gives x 30 and y 35.
			graphics.add(new Object[] {"x", f[0] + f[2] / 2});
			graphics.add(new Object[] {"y", f[1] + f[3] / 2});
			graphics.add(new Object[] {"w", f[2]});
			graphics.add(new Object[] {"h", f[3]});
			graph.add(new Object[] {"node", item(label(g, n), new Object[] {"id", ids.get(n)},
					new Object[] {"graphics", graphics})});
		}
		for (Edge e : edges(g)) {
			graph.add(new Object[] {"edge", item(label(g, e),
					new Object[] {"source", ids.get(e.getSource())},
					new Object[] {"target", ids.get(e.getTarget())})});
		}
		List<Object[]> tree = new ArrayList<>();
		tree.add(new Object[] {"graph", graph});
		return tree;
	}

	static void fromTree(GraphController g, List<Object[]> tree) throws IOException {
		List<Object[]> graph = list(find(tree, "graph"));
		if (graph == null) {
			throw new IOException("No graph in file");
		}
		Map<Integer, Node> ids = new HashMap<>();
		// All nodes are read before any edge, so edges may come before their nodes in the file.
		for (Object[] entry : graph) {
			if (entry[0].equals("node")) {
				List<Object[]> node = list(entry[1]);
				List<Object[]> gr = list(find(node, "graphics"));
				double[] frame = null;
				if (gr != null) {
					double w = number(gr, "w"), h = number(gr, "h");
					// Turns the centre back into the upper-left corner, so x 30 with w 40 gives
					// 10.
					frame = new double[] {number(gr, "x") - w / 2, number(gr, "y") - h / 2, w, h};
				}
				// A repeated id replaces the earlier mapping, so edges naming it attach to the
				// later node.
				ids.put((int) number(node, "id"), addNode(g, (String) find(node, "label"), frame));
			}
		}
		for (Object[] entry : graph) {
			if (entry[0].equals("edge")) {
				List<Object[]> edge = list(entry[1]);
				// An id with no node maps to null, which addEdge rejects with IOException.
				addEdge(g, ids.get((int) number(edge, "source")), ids.get((int) number(edge, "target")),
						(String) find(edge, "label"));
			}
		}
	}

	/** A node or edge entry: the given pairs, then the label if any. */
	private static List<Object[]> item(String label, Object[]... pairs) {
		// Copied because List.of gives a fixed-size list and the label is appended.
		List<Object[]> item = new ArrayList<>(List.of(pairs));
		if (label != null) {
			item.add(new Object[] {"label", label});
		}
		return item;
	}

	private static Object find(List<Object[]> list, String key) {
		for (Object[] entry : list) {
			if (entry[0].equals(key)) {
				return entry[1];
			}
		}
		return null;
	}

	private static double number(List<Object[]> list, String key) throws IOException {
		Object value = find(list, key);
		if (!(value instanceof Number)) {
			throw new IOException("No number " + key);
		}
		return ((Number) value).doubleValue();
	}

	@SuppressWarnings("unchecked")
	static List<Object[]> list(Object value) {
		return value instanceof List ? (List<Object[]>) value : null;
	}
}
