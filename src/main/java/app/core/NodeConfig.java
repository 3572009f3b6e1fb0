/*
 * Holds one optional style object per slot, under a final name; each slot is a mutable
 * package-visible field that stays null until assigned, so readers must expect null slots.
 */
package app.core;

/** The style objects of one named node configuration. */
final class NodeConfig {
  final String name;
  NodePainter painter;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  HotSpotPainter hotSpotPainter;
  HotSpotHitTest hotSpotHitTest;
  UserDataHandler userDataHandler;
  MouseHandler mouseHandler;
  MotionHandler motionHandler;
  BoundsChangeHandler boundsChangeHandler;
  PortCandidateProvider portCandidateProvider;
  LayerHandler layerHandler;
  app.core.support.SizeConstraintProvider sizeConstraintProvider;
  SelectionHandler selectionHandler;
  ConfigInitializer initializer;
  LabelHandler labelHandler;
  StyleProperty styleProperty;
  TooltipProvider tooltipProvider;

  /**
   * Sets only the name and leaves every slot null.
   */
  NodeConfig(String name) {
    this.name = name;
  }
}
