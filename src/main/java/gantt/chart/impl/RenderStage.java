/*
 * Declares drawing steps for a laid-out chart. Whole-chart steps take the layout graph, its row
 * list and layout data, while per-task steps take a layer entry, edge data, a parent node and an
 * edge. Every step except drawRows also receives an ElementFactory.
 */
package gantt.chart.impl;

import gantt.chart.LayoutGraph;
import gantt.graph.Edge;
import gantt.graph.Node;

interface RenderStage {

  public void drawRows(LayoutGraph graph, LayerList rows, LayoutData layout);

  /**
   * drawTask and drawTaskOutline share the same parameter list, so an implementation receives
   * identical inputs for the task body and its outline.
   */
  public void drawTask(LayoutGraph graph, LayerEntry entry, EdgeData data,
                       ElementFactory factory, Node parent, Edge task);

  public void drawTaskOutline(LayoutGraph graph, LayerEntry entry,
                              EdgeData data, ElementFactory factory, Node parent,
                              Edge task);

  public void drawRowBackground(LayoutGraph graph,
                                LayerList rows, LayoutData layout,
                                ElementFactory factory);

  public void drawRowLines(LayoutGraph graph, LayerList rows,
                           LayoutData layout,
                           ElementFactory factory);

  public void drawGrid(LayoutGraph graph, LayerList rows, LayoutData layout,
                       ElementFactory factory);

  public void drawLabels(LayoutGraph graph, LayerList rows,
                         LayoutData layout, ElementFactory factory);

  public void drawHeader(LayoutGraph graph,
                         LayerList rows, LayoutData layout, ElementFactory factory);

  public void drawFooter(LayoutGraph graph,
                         LayerList rows, LayoutData layout, ElementFactory factory);
}
