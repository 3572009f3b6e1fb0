/*
 * Keeps three rectangle cells for each of the four sides of a node's layout, plus a task list that
 * is built on first use. Side indices are normalized with (4 + T) & 3, so T = -1 reaches side 3.
 * Each side's cells sit at indices side*3 to side*3+2, and countTasks and maxValue combine those
 * three.
 */
package gantt.chart.impl;

import gantt.chart.LayoutGraph;
import gantt.chart.NodeLayout;
import gantt.graph.Edge;
import gantt.graph.EdgeCursor;
import gantt.graph.EdgeList;
import gantt.graph.Node;

class LayoutCellGrid implements CellGrid {
  private NodeLayout rowHolder;
  // three cells per side; the side index is taken modulo 4
  private RectangleShape[] cells;
  private EdgeList group;

  /**
   * The selector picks the cell type: AlternateBorderCell only when it is enabled and selectMode
   * returns 1, and BorderCell otherwise. In each set, the third cell of a side gets true as its
   * flag.
   */
  public LayoutCellGrid(Node t, LayoutGraph h, CellModeSelector p) {
    rowHolder = h.getLayout(t);
    cells = new RectangleShape[12];
    if(!p.isEnabled() ||
       p.selectMode(t, h) != 1) {
      cells[0] = new BorderCell(rowHolder, 0, false);
      cells[1] = new BorderCell(rowHolder, 0, false);
      cells[2] = new BorderCell(rowHolder, 0, true);
      cells[3] = new BorderCell(rowHolder, 1, false);
      cells[4] = new BorderCell(rowHolder, 1, false);
      cells[5] = new BorderCell(rowHolder, 1, true);
      cells[6] = new BorderCell(rowHolder, 2, false);
      cells[7] = new BorderCell(rowHolder, 2, false);
      cells[8] = new BorderCell(rowHolder, 2, true);
      cells[9] = new BorderCell(rowHolder, 3, false);
      cells[10] = new BorderCell(rowHolder, 3, false);
      cells[11] = new BorderCell(rowHolder, 3, true);
      // When RuntimeFlags.enabled is set, the BorderCell set is not kept: execution continues and
      // overwrites all twelve slots with AlternateBorderCell.
      if(!RuntimeFlags.enabled) {
        return;
      }
    }
    cells[0] = new AlternateBorderCell(rowHolder, 0, false);
    cells[1] = new AlternateBorderCell(rowHolder, 0, false);
    cells[2] = new AlternateBorderCell(rowHolder, 0, true);
    cells[3] = new AlternateBorderCell(rowHolder, 1, false);
    cells[4] = new AlternateBorderCell(rowHolder, 1, false);
    cells[5] = new AlternateBorderCell(rowHolder, 1, true);
    cells[6] = new AlternateBorderCell(rowHolder, 2, false);
    cells[7] = new AlternateBorderCell(rowHolder, 2, false);
    cells[8] = new AlternateBorderCell(rowHolder, 2, true);
    cells[9] = new AlternateBorderCell(rowHolder, 3, false);
    cells[10] = new AlternateBorderCell(rowHolder, 3, false);
    cells[11] = new AlternateBorderCell(rowHolder, 3, true);
  }

  public RectangleShape getFirstCell(int T) {
    // Addition binds tighter than &, so T = 5 gives (9 & 3) * 3 = 3, the first cell of side 1.
    return cells[ (4 + T & 3) * 3];
  }

  public RectangleShape getThirdCell(int T) {
    return cells[ (4 + T & 3) * 3 + 2];
  }

  public RectangleShape getSecondCell(int T) {
    return cells[ (4 + T & 3) * 3 + 1];
  }

  public double getCoordinate(int T) {
    try {
      // Odd sides report the layout height and even sides its width. For example, T = -1 gives (3
      // & 1) = 1, so height.
      if( (T + 4 & 1) == 1) {
        return rowHolder.getHeight();
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    return rowHolder.getWidth();
  }

  public int countTasks(int T) {
    int j = (4 + T & 3) * 3;
    return cells[j++].getCount() + cells[j++].getCount() + cells[j++].getCount();
  }

  public double getSpan(int dir) {
    throw new UnsupportedOperationException();
  }

  public double maxValue(int T) {
    int j = (4 + T & 3) * 3;
    return Math.max(cells[j].getLeft(), Math.max(cells[j + 1].getLeft(), cells[j + 2].getLeft()));
  }

  public EdgeList getGroup() {
    return group;
  }

  public EdgeCursor getSchedule() {
    try {
      // group stays null until the first addTask, so this returns null for a grid that has never
      // had a task.
      if(group == null) {
        return null;
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    return group.cursor();
  }

  public void addTask(Edge t) {
    try {
      if(group == null) {
        group = new EdgeList();
      }
    }
    catch(UnsupportedOperationException e) {
      throw e;
    }
    group.add(t);
  }
}
