package app.graph.operation;

import app.core.GraphController;
import M.reflect.Edge;
import M.reflect.Node;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * YGF, the project's own binary layout (java.io.DataOutput): the tag "YGF" and version 1; the
 * node count, then per node its label and frame x, y, width, height; the edge count, then per
 * edge the source and target node index and its label. A label is a flag and, if set, the text.
 */
public class YgfOperation extends GraphFileOperation {
	private static final String TAG = "YGF";
	private static final int VERSION = 1;

	void write(GraphController g, OutputStream out) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		d.writeUTF(TAG);
		d.writeInt(VERSION);
		List<Node> nodes = nodes(g);
		Map<Node, Integer> ids = new HashMap<>();
		d.writeInt(nodes.size());
		for (Node n : nodes) {
			ids.put(n, ids.size());
			writeLabel(d, label(g, n));
			for (double v : frame(g, n)) {
				d.writeDouble(v);
			}
		}
		List<Edge> edges = edges(g);
		d.writeInt(edges.size());
		for (Edge e : edges) {
			d.writeInt(ids.get(e.getSource()));
			d.writeInt(ids.get(e.getTarget()));
			writeLabel(d, label(g, e));
		}
		d.flush();
	}

	void read(GraphController g, InputStream in) throws IOException {
		DataInputStream d = new DataInputStream(in);
		if (!TAG.equals(d.readUTF()) || d.readInt() != VERSION) {
			throw new IOException("Not a YGF file of version " + VERSION);
		}
		List<Node> nodes = new ArrayList<>();
		for (int i = d.readInt(); i > 0; i--) {
			String label = readLabel(d);
			double[] frame = {d.readDouble(), d.readDouble(), d.readDouble(), d.readDouble()};
			nodes.add(addNode(g, label, frame));
		}
		for (int i = d.readInt(); i > 0; i--) {
			int s = d.readInt(), t = d.readInt();
			if (Math.min(s, t) < 0 || Math.max(s, t) >= nodes.size()) {
				throw new IOException("Edge end is no node of the file");
			}
			addEdge(g, nodes.get(s), nodes.get(t), readLabel(d));
		}
	}

	private static void writeLabel(DataOutputStream d, String label) throws IOException {
		d.writeBoolean(label != null);
		if (label != null) {
			d.writeUTF(label);
		}
	}

	private static String readLabel(DataInputStream d) throws IOException {
		return d.readBoolean() ? d.readUTF() : null;
	}
}
