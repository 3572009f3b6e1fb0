package gantt.chart.impl;

import gantt.chart.LayoutGraph;
import gantt.graph.Edge;
import gantt.graph.Node;

/**
 * Drawing steps of a chart. Row-level steps take the graph, the whole row list and the layout
 * data. Task-level steps also take one layer entry, the task's edge data, its parent node and its
 * edge.
 */
interface RenderStage {

  public void drawRows(LayoutGraph vb, LayerList rga, LayoutData sd);

  public void drawTask(LayoutGraph paletta, LayerEntry squash, EdgeData l,
                       ElementFactory cr, Node parent, Edge task);

  public void drawTaskOutline(LayoutGraph paletta, LayerEntry squash,
                              EdgeData l, ElementFactory cr, Node parent,
                              Edge task);

  public void drawRowBackground(LayoutGraph u,
                                LayerList rows, LayoutData sd,
                                ElementFactory s);

  public void drawRowLines(LayoutGraph u, LayerList rows,
                           LayoutData sd,
                           ElementFactory rt);

  public void drawGrid(LayoutGraph u, LayerList rows, LayoutData sd,
                       ElementFactory rt);

  public void drawLabels(LayoutGraph qv, LayerList row,
                         LayoutData layout, ElementFactory p);

  public void drawHeader(LayoutGraph palette,
                         LayerList rows, LayoutData layout, ElementFactory rt);

  public void drawFooter(LayoutGraph palette,
                         LayerList rows, LayoutData layout, ElementFactory rt);
}
