/*
 * Keeps the settings of a layout morph animation (duration, whether it is eased, a layout state
 * and several flags) and mirrors each of them into a MorphDelegate once one exists. Every setter
 * stores its value locally and forwards it to the delegate only if one is present. createDelegate
 * pushes all stored values into a new delegate, so settings made before attach still apply. attach
 * builds the delegate and then calls runAnimation, which plays this object through an
 * AnimationPlayer that notifies the editor context and a MorphListener. computeBounds measures the
 * area a layout covers, including nodes, labels and edges.
 */
package app.core;

import java.awt.geom.Rectangle2D;

public class AnimationSettings
  implements app.anim.Animation
{
  /**
   * Starting value of duration; setDuration forwards whatever value it receives to the delegate
   * without checking it.
   */
  private static final long DEFAULT_DURATION = 300L;
  private static final boolean DEFAULT_ANIMATED = true;
  private static final boolean DEFAULT_ENABLED = true;
  private long duration = DEFAULT_DURATION;
  private boolean animated = DEFAULT_ANIMATED;
  private app.graph.LayoutState layoutState;
  private boolean prepared;
  private boolean enabled = DEFAULT_ENABLED;
  private boolean visible = true;
  /**
   * Null until createDelegate runs, and null again after disposeDelegate. Every forwarding method
   * checks it first, so without a delegate the calls change only the local fields.
   */
  private MorphDelegate delegate;
  private boolean skipped;

  public AnimationSettings()
  {
  }

  /**
   * Builds the delegate at once but does not start playback; attach both builds the delegate and
   * runs it.
   */
  public AnimationSettings(EditorContext eventDispatcher, app.layout.LayoutData layouter)
  {
    createDelegate(eventDispatcher, layouter);
  }

  public boolean isAnimated()
  {
    return this.animated;
  }

  public void setAnimated(boolean b)
  {
    this.animated = b;
    if (this.delegate != null)
      this.delegate.setAnimated(this.animated);
  }

  public long getDuration()
  {
    return this.duration;
  }

  public void setDuration(long duration)
  {
    this.duration = duration;
    if (this.delegate != null)
      this.delegate.setDuration(duration);
  }

  public app.graph.LayoutState getLayoutState()
  {
    return this.layoutState;
  }

  public void setLayoutState(app.graph.LayoutState layoutState)
  {
    this.layoutState = layoutState;
    if (this.delegate != null)
      this.delegate.setLayoutState(this.layoutState);
  }

  public boolean isPrepared()
  {
    return this.prepared;
  }

  public void setPrepared(boolean preparing)
  {
    this.prepared = preparing;
    if (this.delegate != null)
      this.delegate.setPrepared(this.prepared);
  }

  public void stopAnimation()
  {
    if (this.delegate != null)
      this.delegate.stopAnimation();
  }

  /**
   * Grows result to cover every node box, node label, edge end point, bend and edge label in the
   * given layout. A result with negative width counts as empty: the first node replaces its frame,
   * and after that Rectangle2D.add only ever enlarges it.
   */
  protected Rectangle2D computeBounds(app.graph.GraphModel graph, app.layout.LayoutData layouter, Rectangle2D result)
  {
    boolean debug = Realizer.debug;

    app.graph.NodeIterator it = graph.nodes();
    while (it.hasCurrent()) {
      app.layout.NodeGeometry nl = layouter.getNodeGeometry(it.current());

      // Taken only while result is still marked empty; after the reset the width is zero or more,
      // so this branch is skipped.
      if (result.getWidth() < 0.0) {
        result.setFrame(nl.getX(), nl.getY(), nl.getWidth(), nl.getHeight());
      }

      result.add(nl.getX(), nl.getY());
      result.add(nl.getX() + nl.getWidth(), nl.getY() + nl.getHeight());

      app.layout.NodeLabelGeometry[] osps = layouter.getNodeLabelGeometries(it.current());
      if (osps != null) {
        for (int i = 0; i < osps.length; i++) {
          // Each node label is placed by its own model from the label box size, the node geometry
          // and the label parameter, and only the bounds of that placement are added.
          app.geom.OutputShape s = osps[i].getModel().place(osps[i].getBox().getSize(), nl, osps[i].getParameter()).getBounds();

          result.add(s.x, s.y);
          result.add(s.x + s.width, s.y + s.height);

          if (debug) break; 
        }
      }
      it.advance();

      if (debug) {
        break;
      }
    }

    app.graph.EdgeIterator ie = graph.edges();
    while (ie.hasCurrent()) {
      app.layout.EdgeLabelGeometry[] osps = layouter.getEdgeLabelGeometries(ie.current());
      app.layout.EdgeGeometry mx = layouter.getEdgeGeometry(ie.current());
      app.layout.NodeGeometry snl = layouter.getNodeGeometry(ie.current().source());
      app.layout.NodeGeometry tnl = layouter.getNodeGeometry(ie.current().target());

      // Edge end points are offsets from the node centre. A source node at x 10 with width 20 has
      // centre x 20, so a source offset of 5 adds x 25.
      result.add(snl.getX() + snl.getWidth() * 0.5D + mx.getSourcePoint().x, snl.getY() + snl.getHeight() * 0.5D + mx.getSourcePoint().y);

      if (debug) {
        return result;
      }

      result.add(tnl.getX() + tnl.getWidth() * 0.5D + mx.getTargetPoint().x, tnl.getY() + tnl.getHeight() * 0.5D + mx.getTargetPoint().y);

      // Bend points are added as they stand, with no node offset applied.
      for (int j = 0; j < mx.pointCount(); j++) {
        app.geom.PointD p = mx.getPoint(j);
        result.add(p.x, p.y);

        if (debug) break;
      }
      if ((osps != null) && (!debug)) {
        for (int i = 0; i < osps.length; i++) {
          // Edge labels are placed from the edge geometry together with both end nodes.
          app.geom.OutputShape s = osps[i].getModel().place(osps[i].getBox().getSize(), mx, snl, tnl, osps[i].getParameter()).getBounds();
          result.add(s.x, s.y);
          result.add(s.x + s.width, s.y + s.height);

          if (debug) break; 
        }
      }
      ie.advance();
    }

    return result;
  }

  public void setProgress(double d)
  {
    if (this.delegate != null)
      this.delegate.setProgress(d);
  }

  /**
   * After this, setters update only the local fields, and runAnimation does nothing until attach
   * or createDelegate makes a new delegate.
   */
  public void disposeDelegate()
  {
    if (this.delegate != null) {
      this.delegate.dispose();
      this.delegate = null;
    }
  }

  /**
   * Reads the editor context and controller from the delegate, so it does nothing without one.
   * Each call makes a new player and registers both listeners on it before playing.
   */
  public void runAnimation() {
    if (this.delegate != null) {
      EditorContext ed = this.delegate.context;
      GraphController gc = this.delegate.controller;
      app.anim.AnimationPlayer mns = new app.anim.AnimationPlayer();
      mns.addListener(ed);
      mns.addListener(new MorphListener(this, gc));

      // When animated, an eased animation built from this object is played; otherwise this object
      // itself is played.
      if (this.animated)
      {
        mns.play(app.anim.AnimationFactory.createEasedAnimation(this));
        if (!Realizer.debug) {
          return;
        }
      }
      mns.play(this);
    }
  }

  /**
   * The order matters: runAnimation needs the delegate that createDelegate has just built.
   */
  public void attach(EditorContext eventDispatcher, app.layout.LayoutData layouter
  )
  {
    createDelegate(eventDispatcher, layouter);
    runAnimation();
  }

  /**
   * Replaces any earlier delegate and copies every stored setting into the new one, so its state
   * matches this object from the start.
   */
  protected void createDelegate(EditorContext eventDispatcher, app.layout.LayoutData layouter) {
    this.delegate = new MorphDelegate(eventDispatcher, layouter, this);

    this.delegate.setSkipped(isSkipped());
    this.delegate.setLayoutState(getLayoutState());
    this.delegate.setAnimated(isAnimated());
    this.delegate.setDuration(getDuration());
    this.delegate.setPrepared(isPrepared());
    this.delegate.setVisible(isVisible());
    this.delegate.setEnabled(isEnabled());
  }

  public boolean isSkipped() {
    return this.skipped;
  }

  public void setSkipped(boolean skipped) {
    this.skipped = skipped;
    if (this.delegate != null)
      this.delegate.setSkipped(skipped);
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  public void setVisible(boolean visible)
  {
    this.visible = visible;
    MorphDelegate delegate = this.delegate;
    if (delegate != null)
      delegate.setVisible(visible);
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean b)
  {
    this.enabled = b;
    MorphDelegate delegate = this.delegate;
    if (delegate != null)
      this.delegate.setEnabled(b);
  }
}
