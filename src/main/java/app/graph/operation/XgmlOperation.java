/*
 * Maps a GML tree of key and value pairs to XML and back. writeTree wraps the tree in a root
 * section named xgml, and writeSection recurses into each nested list. readTree parses the file
 * and readSection walks the child elements. Reading depends on XgmlSupport having been
 * instantiated, because its constructor registers the type parsers. Without them, the first
 * attribute read throws IOException.
 */
package app.graph.operation;

import app.graph.operation.xgml.XgmlSupport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * XGML: the GML tree as XML, a {@code <section name="key">} per list and an
 * {@code <attribute key="key" type="int|double|String">} per value. Reading parses the
 * attribute values with the types registered by {@link XgmlSupport}.
 */
public class XgmlOperation extends GmlOperation {
	void writeTree(List<Object[]> tree, OutputStream out) throws IOException {
		Document d = newDocument();
		Element root = d.createElement("section");
		root.setAttribute("name", "xgml");
		d.appendChild(root);
		writeSection(tree, root);
		writeXml(d, out);
	}

	List<Object[]> readTree(InputStream in) throws IOException {
		// The name attribute of the root element is not checked.
		return readSection(parseXml(in).getDocumentElement());
	}

	private static void writeSection(List<Object[]> list, Element section) {
		for (Object[] entry : list) {
			// A non-null result marks the entry as a nested section.
			List<Object[]> sub = list(entry[1]);
			Element e = section.getOwnerDocument().createElement(sub != null ? "section" : "attribute");
			if (sub != null) {
				e.setAttribute("name", (String) entry[0]);
				writeSection(sub, e);
			} else {
				e.setAttribute("key", (String) entry[0]);
				// Integer becomes int and Double becomes double; any other value is written as
				// String using toString, so a Long 5 reads back as the string 5.
				e.setAttribute("type", entry[1] instanceof Integer ? "int"
						: entry[1] instanceof Double ? "double" : "String");
				e.setTextContent(entry[1].toString());
			}
			section.appendChild(e);
		}
	}

	private static List<Object[]> readSection(Element section) throws IOException {
		List<Object[]> list = new ArrayList<>();
		// Only direct children are visited; text, comments and elements other than section and
		// attribute are skipped.
		for (Node n = section.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element) n;
			if (e.getTagName().equals("section")) {
				list.add(new Object[] {e.getAttribute("name"), readSection(e)});
			} else if (e.getTagName().equals("attribute")) {
				// A missing type attribute reads as an empty string, which has no parser.
				Function<String, Object> parser = XgmlSupport.getParser(e.getAttribute("type"));
				if (parser == null) {
					throw new IOException("XGML type not registered: " + e.getAttribute("type"));
				}
				try {
					list.add(new Object[] {e.getAttribute("key"), parser.apply(e.getTextContent())});
				} catch (NumberFormatException x) {
					throw new IOException("Malformed XGML value " + e.getTextContent(), x);
				}
			}
		}
		return list;
	}
}
