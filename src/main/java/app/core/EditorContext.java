package app.core;

import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * A view of a graph: shows the world point {@link #getPosition()} at its centre, scaled by the zoom.
 */
public class EditorContext extends JComponent {

	GraphController graph;
	private double zoom = 1;
	private double centerX;
	private double centerY;

	public EditorContext() {
	}

	public GraphController getGraph() {
		return graph;
	}

	/**
	 * Unbinds this view from its graph and binds it to g.
	 */
	public void setGraph(GraphController g) {
		if (null != graph) {
			graph.removeView(this);
		}
		graph = g;
		if (null != g) {
			g.views.add(this);
		}
		repaint();
	}

	public double getZoom() {
		return zoom;
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
		repaint();
	}

	/**
	 * Sets the world point shown at the view's centre.
	 */
	public void setCenter(double x, double y) {
		centerX = x;
		centerY = y;
		repaint();
	}

	/**
	 * Returns the world point shown at the view's centre.
	 */
	public Point2D getPosition() {
		return new Point2D.Double(centerX, centerY);
	}
}
