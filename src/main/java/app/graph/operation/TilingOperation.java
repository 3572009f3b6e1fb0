/*
 * Wraps another operation and calls it once per tile. Before each call it recentres the current
 * view on the tile and sets the view's preferred size to the tile's, so a wrapped image operation
 * paints only that part. The path is split into a base and an extension to name the tiles. The
 * HTML table is always built but written only when the flag is set. Reading passes straight to the
 * wrapped operation.
 */
package app.graph.operation;

import app.core.EditorContext;
import app.core.GraphController;

import java.awt.Dimension;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

/**
 * Splits the image of the current view into columns x rows tiles, written by the wrapped
 * operation to {@code <name>_<row>_<col>.<ext>}, and optionally an HTML table of them to
 * {@code <name>.html}. A count of 0 counts as 1.
 */
public class TilingOperation extends Operation {
	private final Operation wrapped;
	private int columns = 1;
	private int rows = 1;
	private boolean htmlTable;

	public TilingOperation(Operation wrapped) {
		this.wrapped = wrapped;
	}

	public void setTileColumns(int columns) {
		this.columns = columns;
	}

	public void setTileRows(int rows) {
		this.rows = rows;
	}

	public void setGenerateHtmlTable(boolean htmlTable) {
		this.htmlTable = htmlTable;
	}

	public void execute(GraphController controller, String path) throws IOException {
		EditorContext context = controller.getCurrentView();
		Dimension size = context.getPreferredSize();
		Point2D center = context.getPosition();
		double zoom = context.getZoom();
		// Zero or negative counts become 1.
		int cols = Math.max(columns, 1), rs = Math.max(rows, 1);
		int dot = path.lastIndexOf('.');
		// A dot counts only after the last separator: /tmp/g.png gives base /tmp/g and extension
		// .png, while /a.b/out has no extension.
		boolean hasExt = dot > path.lastIndexOf(File.separatorChar);
		String base = hasExt ? path.substring(0, dot) : path, ext = hasExt ? path.substring(dot) : "";
		StringBuilder html = new StringBuilder("<html><body><table cellspacing=\"0\" cellpadding=\"0\">\n");
		for (int r = 0; r < rs; r++) {
			// Integer division spreads the remainder so the tiles cover the height exactly: a
			// height of 100 in 3 rows gives y = 0, 33, 66 and h = 33, 33, 34.
			int y = size.height * r / rs, h = size.height * (r + 1) / rs - y;
			html.append("<tr>");
			for (int c = 0; c < cols; c++) {
				int x = size.width * c / cols, w = size.width * (c + 1) / cols - x;
				// The tile centre's pixel offset from the image centre, divided by the zoom, gives
				// a world offset. With width 200, 2 columns and zoom 2, column 0 is centred at 50,
				// which is -50 px or -25 world units.
				context.setCenter(center.getX() + (x + w / 2.0 - size.width / 2.0) / zoom,
						center.getY() + (y + h / 2.0 - size.height / 2.0) / zoom);
				context.setPreferredSize(new Dimension(w, h));
				String tile = base + "_" + r + "_" + c + ext;
				wrapped.execute(controller, tile);
				// Only the file name is used, so the table works when it sits beside the tiles.
				html.append("<td><img src=\"").append(new File(tile).getName()).append("\"></td>");
			}
			html.append("</tr>\n");
		}
		if (htmlTable) {
			// The HTML file is named base.html, next to the tiles.
			try (PrintWriter out = new PrintWriter(base + ".html", "UTF-8")) {
				out.print(html.append("</table></body></html>\n"));
			}
		}
	}

	public void execute(GraphController controller, URL url) throws IOException {
		wrapped.execute(controller, url);
	}
}
