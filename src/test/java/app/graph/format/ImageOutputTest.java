/*
 * Exports a two-node graph to image files in several formats and checks their size, pixels and
 * side files. The graph spans 90x30 world units and exports as 91x31 with default settings.
 * Margin, transparency, scaling, custom size, clipping, tiling, HTML tables, selection painting
 * and JPEG quality are varied. Each export must leave the controller's current view unchanged.
 */
package app.graph.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.BackgroundOverlay;
import app.core.EditorContext;
import app.core.GraphController;
import app.reflect.Node;
import app.reflect.NodeCollection;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageOutputTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Choice labels for the SIZE setting; an index into them picks original size, custom width or
	 * custom height.
	 */
	private static final String[] SIZES = {"USE_ORIGINAL_SIZE", "USE_CUSTOM_WIDTH", "USE_CUSTOM_HEIGHT"};
	private final GraphController g = new GraphController();
	private final EditorContext v = new EditorContext();
	private final Node a = g.createNode();
	private final Node b = g.createNode();

	/** Nodes a at (0,0) and b at (60,0), both 30x30, an edge a->b; the view is 200x100. */
	public ImageOutputTest() {
		g.setLocation(b, 60, 0);
		g.createEdge(a, b);
		v.setSize(200, 100);
		g.setEditorContext(v);
	}

	private BufferedImage export(GraphFormat f, String name) throws Exception {
		File file = new File(tmp.getRoot(), name);
		f.setUrl(file.toURI().toURL());
		f.export(g);
		assertSame(v, g.getCurrentView());
		// Returns null when the export wrote no file, as for a path in a missing directory.
		return file.exists() ? ImageIO.read(file) : null;
	}

	private static void assertSize(int w, int h, BufferedImage image) {
		assertEquals(w + "x" + h, image.getWidth() + "x" + image.getHeight());
	}

	private static boolean dark(int rgb) {
		// Tells drawn pixels apart from the white background by requiring low red and low blue.
		return new Color(rgb).getRed() < 100 && new Color(rgb).getBlue() < 100;
	}

	@Test
	public void pngOfTheView() throws Exception {
		PngImageOutput png = new PngImageOutput();
		BufferedImage image = export(png, "g.png");
		assertSize(91, 31, image);
		// Columns 0 and 90 fall on the outer sides of a and b, column 45 on the edge between them,
		// and (15,15) on the white inside of a.
		assertTrue(dark(image.getRGB(0, 15)));
		assertTrue(dark(image.getRGB(45, 15)));
		assertTrue(dark(image.getRGB(90, 15)));
		assertTrue(dark(image.getRGB(75, 30)));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(15, 15));

		png.getSettings().set("MARGIN", 10);
		image = export(png, "m.png");
		// A margin of 10 adds 20 to each dimension, so 91x31 becomes 111x51 and the drawing shifts
		// by 10.
		assertSize(111, 51, image);
		assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
		assertTrue(dark(image.getRGB(10, 25)));

		png.getSettings().set("TRANSPARENT_BACKGROUND", true);
		image = export(png, "t.png");
		// The corner pixel's alpha byte is zero once the background is transparent.
		assertEquals(0, image.getRGB(0, 0) >>> 24);
		assertTrue(dark(image.getRGB(10, 25)));
	}

	@Test
	public void groupsArePaintedBeforeTheEdgesBetweenTheirMembers() throws Exception {
		Node group = g.getHierarchyModel().createGroupNode(g);
		NodeCollection members = new NodeCollection();
		members.add(a);
		members.add(b);
		g.getHierarchyModel().moveToGroup(members, group);
		g.setLocation(group, -5, -5);
		g.setSize(group, 100, 40);
		BufferedImage image = export(new PngImageOutput(), "g.png");
		// The group frame at -5,-5 with size 100x40 makes the image 101x41. Dark pixels along y
		// 20, the edge's line, show that the edge is drawn over the group.
		assertSize(101, 41, image);
		assertTrue(dark(image.getRGB(5, 20)));
		assertTrue(dark(image.getRGB(50, 20)));
		assertTrue(dark(image.getRGB(100, 20)));
	}

	@Test
	public void anUnwritableTargetIsReportedNotThrown() throws Exception {
		Throwable[] reported = {null};
		PngImageOutput png = new PngImageOutput() {
			protected boolean shouldReport(Throwable t) {
				reported[0] = t;
				return false;
			}
		};
		// The override receives the IOException from the missing directory and returns false, and
		// export neither throws nor writes a file.
		assertNull(export(png, "no-such-dir/x.png"));
		assertTrue(reported[0] instanceof IOException);
	}

	@Test
	public void viewportOptionsChangeTheSize() throws Exception {
		BmpImageOutput bmp = new BmpImageOutput();
		bmp.getSettings().set("SCALING_FACTOR", 0.5);
		// Half scale turns 91x31 into 46x16.
		assertSize(46, 16, export(bmp, "s.bmp"));

		bmp.getSettings().set("SIZE", SIZES, 2);
		bmp.getSettings().set("CUSTOM_HEIGHT", 60);
		// With a custom height of 60, the width follows in proportion to 177.
		assertSize(177, 60, export(bmp, "h.bmp"));

		bmp.getSettings().set("SIZE", SIZES, 1);
		bmp.getSettings().set("CUSTOM_WIDTH", 100);
		// With a custom width of 100, the height follows in proportion to 35.
		assertSize(100, 35, export(bmp, "w.bmp"));

		bmp.getSettings().set("SIZE", SIZES, 0);
		bmp.getSettings().set("SCALING_FACTOR", 1.0);
		bmp.getSettings().set("CLIP_REGION", new String[] {"CLIP_GRAPH", "CLIP_VIEW"}, 1);
		// Clipping to the view instead of the graph yields the view's own 200x100 at scale 1.
		assertSize(200, 100, export(bmp, "v.bmp"));
	}

	@Test
	public void aFailedExportRestoresTheViewAndTheOperation() throws Exception {
		for (GraphFormat f : new GraphFormat[] {new PngImageOutput(), new JpgOutput(), new GifOutput()}) {
			// With tiling on and no URL set, export throws, yet the view must still be current
			// afterwards and a later export must work as usual.
			f.getSettings().set("TILING_ACTIVE", true);
			try {
				f.export(g);
				fail();
			} catch (IllegalStateException noUrl) {
			}
			assertSame(v, g.getCurrentView());
			f.getSettings().set("TILING_ACTIVE", false);
			assertSize(91, 31, export(f, "f"));
		}
	}

	@Test
	public void selectionPainting() throws Exception {
		g.setSelected(a, true);
		GifImageOutput gif = new GifImageOutput();
		assertTrue(dark(export(gif, "plain.gif").getRGB(0, 15)));
		gif.getSettings().set("SELECTION_PAINTING", true);
		// With selection painting on, the selected node's pixel at (0,15) takes the selection
		// colour.
		assertEquals(EditorContext.SELECTION_COLOR.getRGB(), export(gif, "sel.gif").getRGB(0, 15));
	}

	@Test
	public void gifPaintsTheSourceBackgroundUnlessTransparent() throws Exception {
		BackgroundOverlay red = new BackgroundOverlay(v);
		red.setBackground(Color.RED);
		v.setOverlay(red);
		GifOutput gif = new GifOutput();
		gif.getSettings().set("MARGIN", 5);
		// The corner lies in the 5-unit margin, which gets the overlay's red background, and the
		// overlay is still installed after the export.
		assertEquals(Color.RED.getRGB(), export(gif, "r.gif").getRGB(0, 0));
		assertSame(red, v.getOverlay());
		gif.getSettings().set("TRANSPARENT_BACKGROUND", true);
		assertEquals(0, export(gif, "t.gif").getRGB(0, 0) >>> 24);
	}

	@Test
	public void jpegQualityChangesTheFile() throws Exception {
		JpgOutput jpg = new JpgOutput();
		// Quality 5 still gives the usual 91x31 image but a smaller file than quality 100.
		jpg.getSettings().set("QUALITY", 5);
		assertSize(91, 31, export(jpg, "low.jpg"));
		jpg.getSettings().set("QUALITY", 100);
		export(jpg, "high.jpg");
		assertTrue(new File(tmp.getRoot(), "high.jpg").length() > new File(tmp.getRoot(), "low.jpg").length());
		assertSize(91, 31, export(new JpegImageOutput(), "plain.jpg"));
	}

	@Test
	public void tilesAndHtmlTable() throws Exception {
		PngImageOutput png = new PngImageOutput();
		png.getSettings().set("TILING_ACTIVE", true);
		png.getSettings().set("GENERATE_HTML_TABLE", true);
		export(png, "t.png");
		// Tiling splits 91x31 into a 2x2 grid of files named with two indices; tile 0_0 is 45x15
		// and tile 1_1 takes the remaining 46x16.
		assertSize(45, 15, ImageIO.read(new File(tmp.getRoot(), "t_0_0.png")));
		assertSize(46, 16, ImageIO.read(new File(tmp.getRoot(), "t_1_1.png")));
		assertTrue(dark(ImageIO.read(new File(tmp.getRoot(), "t_1_0.png")).getRGB(0, 5)));
		String html = new String(Files.readAllBytes(new File(tmp.getRoot(), "t.html").toPath()), "UTF-8");
		// The HTML table has one row per tile row, two here, and refers to each tile by its file
		// name.
		assertEquals(2, html.split("<tr>").length - 1);
		assertTrue(html.contains("<img src=\"t_1_1.png\">"));

		png.getSettings().set("TILING_ACTIVE", false);
		assertSize(91, 31, export(png, "whole.png"));
		// With tiling off, only the whole image is written and no tile files appear.
		assertFalse(new File(tmp.getRoot(), "whole_0_0.png").exists());
	}
}
