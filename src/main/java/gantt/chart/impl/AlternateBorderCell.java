package gantt.chart.impl;

import gantt.chart.NodeLayout;

/**
 * The border cell used in cell mode 1.
 */
class AlternateBorderCell extends BorderCell {

  AlternateBorderCell(NodeLayout layout, int side, boolean last) {
    super(layout, side, last);
  }
}
