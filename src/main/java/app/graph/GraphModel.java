package app.graph;

/** A graph seen through iterators, as AnimationSettings.computeBounds reads it. */
public interface GraphModel {
  NodeIterator nodes();

  EdgeIterator edges();
}
