/*
 * Converts a graph controller to GraphML XML and back. Writing declares the keys first, then emits
 * every node with an id n0, n1 and so on, kept in a map that the edges then use to name their
 * ends. Reading first maps each key id to its attr.name, then adds the nodes and maps them by
 * their id attribute, then adds the edges, resolving their ends through that map. Nodes must come
 * before edges on both sides, since an edge end is only found once its node is in the id map.
 */
package app.graph.operation;

import app.core.GraphController;
import M.reflect.Edge;
import M.reflect.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * GraphML: {@code <node>} and {@code <edge>} elements whose {@code <data>} hold the label and,
 * for nodes, the frame under the keys {@code x}, {@code y} (upper left), {@code width} and
 * {@code height}, each declared by a {@code <key>}. The reader finds each value by the
 * {@code attr.name} of the key that its {@code <data>} names.
 */
public class GraphMlOperation extends GraphFileOperation {
	/**
	 * The position of each name is the index into the frame array, both when writing and when
	 * reading.
	 */
	private static final String[] FRAME = {"x", "y", "width", "height"};

	void write(GraphController g, OutputStream out) throws IOException {
		Document d = newDocument();
		Element root = d.createElement("graphml");
		root.setAttribute("xmlns", "http://graphml.graphdrawing.org/xmlns");
		d.appendChild(root);
		key(root, "label", "all", "string");
		for (String k : FRAME) {
			key(root, k, "node", "double");
		}
		Element graph = child(root, "graph");
		graph.setAttribute("edgedefault", "directed");
		Map<Node, String> ids = new HashMap<>();
		for (Node n : nodes(g)) {
			// The entry is put before the id is read back, so ids.size() counts only the earlier
			// nodes: the first node gets n0, the second n1.
			ids.put(n, "n" + ids.size());
			Element e = child(graph, "node");
			e.setAttribute("id", ids.get(n));
			// data skips null values, so a node without a label gets no label element.
			data(e, "label", label(g, n));
			double[] f = frame(g, n);
			for (int i = 0; i < 4; i++) {
				data(e, FRAME[i], String.valueOf(f[i]));
			}
		}
		for (Edge edge : edges(g)) {
			Element e = child(graph, "edge");
			e.setAttribute("source", ids.get(edge.getSource()));
			e.setAttribute("target", ids.get(edge.getTarget()));
			data(e, "label", label(g, edge));
		}
		writeXml(d, out);
	}

	void read(GraphController g, InputStream in) throws IOException {
		Document d = parseXml(in);
		// Key id to attr.name; the written keys use the same string for both, but another file may
		// declare id d0 with attr.name label.
		Map<String, String> names = new HashMap<>();
		NodeList keys = d.getElementsByTagName("key");
		for (int i = 0; i < keys.getLength(); i++) {
			Element k = (Element) keys.item(i);
			names.put(k.getAttribute("id"), k.getAttribute("attr.name"));
		}
		Map<String, Node> ids = new HashMap<>();
		// getElementsByTagName finds elements at any depth, in document order.
		NodeList nodes = d.getElementsByTagName("node");
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			Map<String, String> data = data(e, names);
			double[] frame = null;
			// The frame is only taken when all four values are present; a node with only x and y
			// passes a null frame to addNode.
			if (data.keySet().containsAll(List.of(FRAME))) {
				frame = new double[4];
				for (int j = 0; j < 4; j++) {
					// Text that is not a number throws NumberFormatException, not IOException.
					frame[j] = Double.parseDouble(data.get(FRAME[j]));
				}
			}
			// Keyed by the file's own id, so a duplicate id leaves the later node in the map.
			ids.put(e.getAttribute("id"), addNode(g, data.get("label"), frame));
		}
		NodeList edges = d.getElementsByTagName("edge");
		for (int i = 0; i < edges.getLength(); i++) {
			Element e = (Element) edges.item(i);
			// An id that names no node yields null for that end.
			addEdge(g, ids.get(e.getAttribute("source")), ids.get(e.getAttribute("target")),
					data(e, names).get("label"));
		}
	}

	/**
	 * The element is appended at once, so children appear in the order of the calls.
	 */
	private static Element child(Element parent, String tag) {
		Element e = parent.getOwnerDocument().createElement(tag);
		parent.appendChild(e);
		return e;
	}

	/**
	 * id and attr.name are both the name, so on files written here the reader's name map returns
	 * each key unchanged.
	 */
	private static void key(Element root, String name, String domain, String type) {
		Element k = child(root, "key");
		k.setAttribute("id", name);
		k.setAttribute("for", domain);
		k.setAttribute("attr.name", name);
		k.setAttribute("attr.type", type);
	}

	private static void data(Element e, String key, String value) {
		if (value != null) {
			Element data = child(e, "data");
			data.setAttribute("key", key);
			data.setTextContent(value);
		}
	}

	/** The element's data by the attr.name of their key, or by the key when it is not declared. */
	private static Map<String, String> data(Element e, Map<String, String> names) {
		// Data elements at any depth count, and for a repeated key the last one wins.
		Map<String, String> data = new HashMap<>();
		NodeList list = e.getElementsByTagName("data");
		for (int i = 0; i < list.getLength(); i++) {
			Element d = (Element) list.item(i);
			String key = d.getAttribute("key");
			data.put(names.getOrDefault(key, key), d.getTextContent());
		}
		return data;
	}
}
