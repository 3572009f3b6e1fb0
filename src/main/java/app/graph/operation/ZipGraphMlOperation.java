/*
 * Wraps the GraphML codec in GZIP: writing compresses through a GZIP stream, and reading
 * decompresses before parsing.
 */
package app.graph.operation;

import app.core.GraphController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Zipped GraphML: the GraphML codec inside a GZIP stream.
 */
public class ZipGraphMlOperation extends GraphMlOperation {
	void write(GraphController g, OutputStream out) throws IOException {
		GZIPOutputStream zip = new GZIPOutputStream(out);
		super.write(g, zip);
		// finish writes the GZIP trailer without closing out, so the caller keeps the stream.
		zip.finish();
	}

	void read(GraphController g, InputStream in) throws IOException {
		super.read(g, new GZIPInputStream(in));
	}
}
