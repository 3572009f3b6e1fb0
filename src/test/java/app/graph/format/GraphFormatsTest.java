/*
 * Round-trips a small labelled graph through each pair of output and input formats and compares a
 * text summary of labels, frames and edges. Writing calls export on the source controller with a
 * URL set. Reading calls export on the input format with a fresh controller. Other tests read
 * GraphML keyed by attribute name and check the exact TGF text with its label-ignoring options.
 * The last ones check that a missing URL throws while unreadable files are only reported on
 * standard error.
 */
package app.graph.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.GraphController;
import app.reflect.LinkCursor;
import app.reflect.Node;
import app.reflect.NodeCursor;
import M.reflect.Edge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphFormatsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Nodes "a" at (10,20) 30x40 and "b" at (100,50) 60x20, an edge a->b "e" and an unlabelled b->a. */
	private static GraphController graph() {
		GraphController g = new GraphController();
		Node a = g.createNode(), b = g.createNode();
		g.getCell(a).setLabelText("a");
		g.setLocation(a, 10, 20);
		g.setSize(a, 30, 40);
		g.getCell(b).setLabelText("b");
		g.setLocation(b, 100, 50);
		g.setSize(b, 60, 20);
		g.getLinkCell(g.createEdge(a, b)).setLabelText("e");
		g.createEdge(b, a);
		return g;
	}

	/** Nodes as "label@x,y,w,h" (or "label" without frames) and edges as "source>target:label". */
	private static String describe(GraphController g, boolean frames) {
		List<String> items = new ArrayList<>();
		List<Node> nodes = new ArrayList<>();
		for (NodeCursor c = g.nodes(); c.isValid(); c.next()) {
			nodes.add(c.node());
			// A node without a label shows as null, so a reader that drops labels changes the
			// summary instead of throwing.
			String label = g.getCell(c.node()).getLabel() == null ? null : g.getCell(c.node()).getLabel().getText();
			items.add(label + (frames ? "@" + g.getCell(c.node()).getBounds() : ""));
		}
		for (LinkCursor c = g.links(); c.ok(); c.next()) {
			Edge e = c.link();
			String label = g.getLinkCell(e).getLabel() == null ? null : g.getLinkCell(e).getLabel().getText();
			// Edges name their ends by index in node cursor order, so two graphs with different
			// node objects can still be compared.
			items.add(nodes.indexOf(e.getSource()) + ">" + nodes.indexOf(e.getTarget()) + ":" + label);
		}
		return items.toString();
	}

	private URL write(GraphFormat out, GraphController g, String name) throws Exception {
		URL url = new File(tmp.getRoot(), name).toURI().toURL();
		out.setUrl(url);
		out.export(g);
		return url;
	}

	/**
	 * Calling export on an input format fills the given empty controller from the URL.
	 */
	private static GraphController read(GraphFormat in, URL url) {
		GraphController h = new GraphController();
		in.setUrl(url);
		in.export(h);
		return h;
	}

	@Test
	public void eachFormatRoundTripsLabelsFramesAndEdges() throws Exception {
		GraphFormat[][] pairs = {
			{new GmlOutput(), new GmlInput()},
			{new XgmlOutput(), new XgmlInput()},
			{new GraphMlOutput(), new GraphMlInput()},
			{new ZipGraphMlOutput(), new ZipGraphMlInput()},
			{new YgfOutput(), new YgfInput()},
			{new TgfOutput(), new TgfInput()},
		};
		GraphController g = graph();
		for (GraphFormat[] pair : pairs) {
			// Each output's name is its input's name with In or IN replaced by Out or OUT.
			assertEquals(pair[1].getName().replace("In", "Out").replace("IN", "OUT"), pair[0].getName());
			// TGF keeps only labels and edges, so frames are left out of its comparison.
			boolean frames = !(pair[0] instanceof TgfOutput);
			URL url = write(pair[0], g, pair[0].getClass().getSimpleName());
			GraphController h = read(pair[1], url);
			assertEquals(pair[1].getClass().getSimpleName(), describe(g, frames), describe(h, frames));
			// The reader records the source URL as the graph's default URL.
			assertEquals(url, h.getDefaultUrl());
		}
	}

	@Test
	public void graphMlDataIsReadByTheAttrNameOfItsKey() throws Exception {
		File file = tmp.newFile("d.graphml");
		Files.writeString(file.toPath(), """
				<graphml><key id="d0" attr.name="label"/><key id="d1" attr.name="x"/><key id="d2" attr.name="y"/>
				<key id="d3" attr.name="width"/><key id="d4" attr.name="height"/><graph>
				<node id="p"><data key="d0">a</data><data key="d1">10</data><data key="d2">20</data>
				<data key="d3">30</data><data key="d4">40</data></node>
				<node id="q"><data key="d0">b</data><data key="d1">100</data><data key="d2">50</data>
				<data key="d3">60</data><data key="d4">20</data></node>
				<edge source="p" target="q"><data key="d0">e</data></edge></graph></graphml>""");
		// attr.name maps keys d0..d4 to label, x, y, width and height. That gives a at 10,20
		// 30x40, b at 100,50 60x20 and edge 0>1 labelled e.
		assertEquals("[a@java.awt.geom.Rectangle2D$Double[x=10.0,y=20.0,w=30.0,h=40.0], "
				+ "b@java.awt.geom.Rectangle2D$Double[x=100.0,y=50.0,w=60.0,h=20.0], 0>1:e]",
				describe(read(new GraphMlInput(), file.toURI().toURL()), true));
	}

	@Test
	public void tgfTextAndIgnoreLabelOptions() throws Exception {
		GraphController g = graph();
		TgfOutput out = new TgfOutput();
		File file = new File(write(out, g, "g.tgf").toURI());
		// Nodes are numbered from 1 and followed by their label, a # line separates them from
		// edges, and the unlabelled b->a edge is written as just "2 1".
		assertEquals("1 a\n2 b\n#\n1 2 e\n2 1\n", Files.readString(file.toPath()));

		out.getSettings().set(TgfOutput.IGNORE_NODE_LABELS, true);
		// The URL set by write is still in place, so this export overwrites g.tgf, now without
		// node labels.
		out.export(g);
		assertEquals("1\n2\n#\n1 2 e\n2 1\n", Files.readString(file.toPath()));

		// A label containing a space is read whole, and with edge labels ignored the edge label
		// comes back null.
		Files.writeString(file.toPath(), "1 first node\n2 b\n#\n1 2 an edge\n");
		TgfInput in = new TgfInput();
		in.getSettings().set(TgfInput.IGNORE_EDGE_LABELS, true);
		assertEquals("[first node, b, 0>1:null]", describe(read(in, file.toURI().toURL()), false));
	}

	@Test
	public void missingUrlThrows() {
		GraphController g = graph();
		try {
			new GmlOutput().export(g);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("No URL given", e.getMessage());
		}
	}

	@Test
	public void unreadableFilesAreReportedNotThrown() throws Exception {
		File garbage = tmp.newFile("garbage");
		Files.writeString(garbage.toPath(), "no graph");
		URL missing = new File(tmp.getRoot(), "missing").toURI().toURL();
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard error is captured so the reported exceptions can be checked, and it is restored
		// in finally.
		System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
		try {
			GraphFormat[] inputs = {new GmlInput(), new XgmlInput(), new GraphMlInput(),
					new ZipGraphMlInput(), new YgfInput(), new TgfInput()};
			for (GraphFormat in : inputs) {
				// Every reader yields an empty graph for a file that does not exist.
				assertFalse(read(in, missing).nodes().isValid());
				// For the readers other than TGF, content that is not a graph leaves no default
				// URL and prints an exception to standard error.
				if (!(in instanceof TgfInput)) {
					log.reset();
					assertNull(read(in, garbage.toURI().toURL()).getDefaultUrl());
					assertTrue(in.getName(), log.toString(StandardCharsets.UTF_8).contains("Exception"));
				}
			}
		} finally {
			System.setErr(err);
		}
	}
}
