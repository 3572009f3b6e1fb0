/*
 * Builds a three-node graph in an editor view, groups two of its nodes by selecting them and
 * firing a group action, then writes the graph as GraphML and a PNG image into an output
 * directory. Each step prints what it made, and the file sizes are read after each export.
 */
package app;

import app.core.EditorContext;
import app.core.GraphController;
import app.core.GroupAction;
import app.graph.format.GraphMlOutput;
import app.graph.format.PngImageOutput;
import app.reflect.Node;

import java.awt.event.ActionEvent;
import java.io.File;

/**
 * The library's example: builds a small graph, groups two of its nodes, writes the graph as
 * GraphML and exports the view as a PNG image, into the directory given as argument (default
 * target/example).
 */
public class Example {
	public static void main(String[] args) throws Exception {
		File dir = new File(args.length > 0 ? args[0] : "target/example");
		dir.mkdirs();
		GraphController graph = new GraphController();
		EditorContext view = new EditorContext();
		view.setSize(400, 300);
		graph.setEditorContext(view);

		// a and b sit side by side on one row, and c sits below, midway between them.
		Node a = node(graph, "a", 0, 0), b = node(graph, "b", 80, 0), c = node(graph, "c", 40, 100);
		graph.createEdge(a, c);
		graph.createEdge(b, c);
		System.out.println("Built a graph: nodes a, b, c; edges a->c, b->c");

		graph.setSelected(a, true);
		graph.setSelected(b, true);
		// The event's source is the view, so a context lookup from the event returns this view.
		new GroupAction(view).actionPerformed(new ActionEvent(view, ActionEvent.ACTION_PERFORMED, null));
		// The new group is found as a's parent after grouping.
		Node group = graph.getHierarchyModel().getParentNode(a);
		System.out.println("Grouped a and b into a group node at " + graph.getCell(group).getBounds());

		File graphMl = new File(dir, "example.graphml");
		GraphMlOutput out = new GraphMlOutput();
		out.setUrl(graphMl.toURI().toURL());
		out.export(graph);
		System.out.println("Wrote " + graphMl + " (" + graphMl.length() + " bytes)");

		File png = new File(dir, "example.png");
		PngImageOutput image = new PngImageOutput();
		image.getSettings().set("MARGIN", 10);
		image.setUrl(png.toURI().toURL());
		image.export(graph);
		System.out.println("Exported " + png + " (" + png.length() + " bytes)");
	}

	private static Node node(GraphController graph, String label, double x, double y) {
		Node n = graph.createNode();
		graph.setLocation(n, x, y);
		graph.getCell(n).setLabelText(label);
		return n;
	}
}
