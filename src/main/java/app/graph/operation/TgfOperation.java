package app.graph.operation;

import app.core.GraphController;
import M.reflect.Edge;
import M.reflect.Node;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Trivial Graph Format: one line {@code id label} per node (ids 1..n), a line {@code #}, then
 * one line {@code source target label} per edge. TGF carries no geometry. An ignore flag leaves
 * the label out when writing and drops it when reading.
 */
public class TgfOperation extends GraphFileOperation {
	private boolean ignoreNodeLabels;
	private boolean ignoreEdgeLabels;

	public void setIgnoreNodeLabels(boolean ignore) {
		ignoreNodeLabels = ignore;
	}

	public void setIgnoreEdgeLabels(boolean ignore) {
		ignoreEdgeLabels = ignore;
	}

	void write(GraphController g, OutputStream out) throws IOException {
		Writer w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		Map<Node, Integer> ids = new HashMap<>();
		for (Node n : nodes(g)) {
			ids.put(n, ids.size() + 1);
			w.write(ids.get(n) + text(ignoreNodeLabels ? null : label(g, n)) + "\n");
		}
		w.write("#\n");
		for (Edge e : edges(g)) {
			w.write(ids.get(e.getSource()) + " " + ids.get(e.getTarget())
					+ text(ignoreEdgeLabels ? null : label(g, e)) + "\n");
		}
		w.flush();
	}

	void read(GraphController g, InputStream in) throws IOException {
		BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		Map<String, Node> nodes = new HashMap<>();
		boolean edges = false;
		for (String line; (line = r.readLine()) != null; ) {
			line = line.trim();
			if (line.equals("#")) {
				edges = true;
			} else if (!line.isEmpty()) {
				String[] f = line.split("\\s+", edges ? 3 : 2);
				if (edges) {
					String label = f.length < 3 || ignoreEdgeLabels ? null : f[2];
					addEdge(g, nodes.get(f[0]), f.length < 2 ? null : nodes.get(f[1]), label);
				} else {
					nodes.put(f[0], addNode(g, f.length < 2 || ignoreNodeLabels ? null : f[1], null));
				}
			}
		}
	}

	private static String text(String label) {
		return label == null ? "" : " " + label;
	}
}
