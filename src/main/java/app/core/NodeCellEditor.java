/*
 * Cell editor that supplies the Swing component for editing a route's value.
 */
package app.core;

import javax.swing.CellEditor;
import javax.swing.JComponent;

public interface NodeCellEditor extends CellEditor {
    JComponent getNodeCellEditorComponent(EditorContext view, Route node, Object value, boolean isSelected);
}
