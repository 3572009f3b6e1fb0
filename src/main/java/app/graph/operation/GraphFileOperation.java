package app.graph.operation;

import app.core.CellLabel;
import app.core.GraphController;
import app.core.LinkLabel;
import app.reflect.LinkCursor;
import app.reflect.NodeCollection;
import M.reflect.Edge;
import M.reflect.Node;

import java.awt.geom.Rectangle2D;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Base of the graph-file codecs: writes to a file path and reads from a URL through the
 * codec's stream methods, and gives the codecs the graph access they share. A read adds the
 * graph read to the controller and records the URL as the controller's default URL.
 */
abstract class GraphFileOperation extends Operation {
	public void execute(GraphController controller, String path) throws IOException {
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(path))) {
			write(controller, out);
		}
	}

	public void execute(GraphController controller, URL url) throws IOException {
		try (InputStream in = new BufferedInputStream(url.openStream())) {
			read(controller, in);
		}
		controller.setDefaultUrl(url);
	}

	abstract void write(GraphController controller, OutputStream out) throws IOException;

	abstract void read(GraphController controller, InputStream in) throws IOException;

	//============================================================
	// Graph access
	//============================================================

	static List<Node> nodes(GraphController g) {
		return new ArrayList<>(new NodeCollection(g.nodes()));
	}

	static List<Edge> edges(GraphController g) {
		List<Edge> edges = new ArrayList<>();
		for (LinkCursor c = g.links(); c.ok(); c.next()) {
			edges.add(c.link());
		}
		return edges;
	}

	/** The node's label text, or null when it has none. */
	static String label(GraphController g, Node n) {
		CellLabel label = g.getCell(n).getLabel();
		return label == null ? null : label.getText();
	}

	/** The edge's label text, or null when it has none. */
	static String label(GraphController g, Edge e) {
		LinkLabel label = g.getLinkCell(e).getLabel();
		return label == null ? null : label.getText();
	}

	/** The node's frame: x, y (upper left), width, height. */
	static double[] frame(GraphController g, Node n) {
		Rectangle2D r = g.getCell(n).getBounds();
		return new double[] {r.getX(), r.getY(), r.getWidth(), r.getHeight()};
	}

	/** Adds a node with the given label (none if null) and frame (the default if null). */
	static Node addNode(GraphController g, String label, double[] frame) {
		Node n = g.createNode();
		if (label != null) {
			g.getCell(n).setLabelText(label);
		}
		if (frame != null) {
			g.setSize(n, frame[2], frame[3]);
			g.setLocation(n, frame[0], frame[1]);
		}
		return n;
	}

	/** Adds an edge with the given label (none if null). */
	static Edge addEdge(GraphController g, Node s, Node t, String label) throws IOException {
		if (s == null || t == null) {
			throw new IOException("Edge end is no node of the file");
		}
		Edge e = g.createEdge(s, t);
		if (label != null) {
			g.getLinkCell(e).setLabelText(label);
		}
		return e;
	}

	//============================================================
	// XML (GraphML, XGML)
	//============================================================

	static Document newDocument() throws IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	static Document parseXml(InputStream in) throws IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	static void writeXml(Document document, OutputStream out) throws IOException {
		try {
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(document), new StreamResult(out));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
	}
}
