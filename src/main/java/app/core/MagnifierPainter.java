/*
 * Draws a circular magnifying lens on the canvas. It renders the graph through a second view at a
 * higher zoom into an offscreen image, clears the corners outside the circle, and draws the image
 * over the lens area with a black outline. Canvas items other than the lens are held in a pending
 * stack while the magnified view paints and are then restored, so collectOthers and drainPending
 * must bracket each paint. Setting the canvas client property
 * "MagnifierViewMode.noDoubleBuffering" switches to painting straight through an elliptical clip.
 */
package app.core;

import app.geom.Point2;
import app.reflect.ItemStack;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

class MagnifierPainter implements MagnifiedItem {
   private EditorContext view;
   ItemStack pending;
   private Point2 center;
   private int radius;
   private double zoom;
   private boolean toggle;
   private BufferedImage buffer;
   /**
    * The top alpha byte of this value is zero, so setRGB with it leaves a pixel transparent in a
    * translucent buffer.
    */
   private static final int WHITE_RGB = 16777215;
   private final ViewContext opener;

   MagnifierPainter(ViewContext opener, EditorContext view) {
      this.opener = opener;
      this.toggle = true;
      this.pending = new ItemStack();
      this.zoom = 2.0;
      // Radius is in screen pixels; getFrame divides it by the canvas zoom to get world units.
      this.radius = 100;
      this.center = Point2.ORIGIN;
      this.view = view;
   }

   public void paint(Graphics2D g) {
      boolean escape = GraphCell.flowFlag;
      if (this.toggle) {
         // every other call only re-registers this item with the canvas
         this.opener.canvas.removeItem(this);
         this.opener.canvas.addItem(this);
         this.toggle = false;
      } else {
         this.toggle = true;
         // Works on a copy of the graphics so the transform, clip and stroke changes are dropped
         // by dispose.
         g = (Graphics2D)g.create();
         Rectangle2D rangeBounds = this.getFrame();
         Ellipse2D.Double shape = new Ellipse2D.Double();
         shape.setFrame(rangeBounds);
         double zf = this.opener.canvas.getZoom();
         double ezf = 1.0 / zf;
         // At a magnifier zoom of exactly 1 only the outline is drawn.
         if (this.zoom != 1.0) {
            Shape oldClip = g.getClip();
            AffineTransform at = g.getTransform();
            if (this.opener.canvas.getClientProperty("MagnifierViewMode.noDoubleBuffering") == null) {
               g.translate(rangeBounds.getX(), rangeBounds.getY());
               // Example: radius 100 gives a 200x200 pixel buffer. At canvas zoom 2 the frame is
               // 100x100 world units, and the scale(0.5) below maps the buffer exactly onto it.
               int size = 2 * this.radius;
               // The buffer is only replaced when too small; a larger one is reused because only
               // its top-left size-by-size area is drawn.
               if (this.buffer == null || this.buffer.getWidth() < size || this.buffer.getHeight() < size) {
                  this.buffer = this.createBuffer(g, size, size);
               }

               Graphics2D backG = this.buffer.createGraphics();
               backG.addRenderingHints(g.getRenderingHints());
               backG.setClip(0, 0, size, size);
               this.collectOthers();
               GraphController ctrl = this.opener.getGraph();
               this.view.setGraph(ctrl);
               this.view.setSize(size, size);
               // The buffer is in device pixels, so the magnifier factor is multiplied by the
               // canvas zoom to keep the result relative to what is on screen.
               this.view.setZoom(this.zoom * zf);
               this.view.setCenter(this.center.x, this.center.y);
               this.view.paintTo(backG);
               // The view is removed from the controller once the frame is painted, so it is
               // attached only while painting.
               ctrl.removeView(this.view);
               this.drainPending();
               backG.dispose();
               int minRSquare = this.radius * this.radius;

               // make every pixel outside the circle transparent
               int rangeSquare;
               for(int y = 0; y < size; ++y) {
                  // Example with radius 100 and y = 50: columns 0–13 are outside and cleared.
                  // Column 14 is inside, so the loop jumps to 186 and then clears 187–199. Only
                  // the edge pixels of each row are tested.
                  for(rangeSquare = 0; rangeSquare < size; ++rangeSquare) {
                     int aSquare = y - this.radius;
                     int bSquare = rangeSquare - this.radius;
                     int totalSquare = aSquare * aSquare + bSquare * bSquare;
                     if (totalSquare > minRSquare) {
                        this.buffer.setRGB(y, rangeSquare, WHITE_RGB);
                        if (escape) {
                           rangeSquare = Math.max(rangeSquare, size - rangeSquare);
                        }
                     } else {
                        // inside the circle: jump to the mirrored pixel
                        rangeSquare = Math.max(rangeSquare, size - rangeSquare);
                     }

                     if (escape) {
                        break;
                     }
                  }

                  if (escape) {
                     break;
                  }
               }

               g.scale(ezf, ezf);
               g.drawImage(this.buffer, 0, 0, size, size, 0, 0, size, size, null);
            } else {
               g.clip(shape);
               g.translate(rangeBounds.getX(), rangeBounds.getY());
               this.paintFallback(g);
            }

            g.setTransform(at);
            g.setClip(oldClip);
         }

         g.setColor(Color.BLACK);
         // The stroke width is divided by the canvas zoom so the outline stays about 1.5 screen
         // pixels wide at any zoom.
         g.setStroke(new BasicStroke((float)(1.5 * ezf)));
         g.draw(shape);
         g.dispose();
      }
   }

   /**
    * The canvas zoom is not multiplied in here, unlike the buffered path; sizes are given in world
    * units instead. The second setSize adds 20/zoom units of height beyond the first.
    */
   private void paintFallback(Graphics2D g) {
      this.collectOthers();
      GraphController ctrl = this.opener.getGraph();
      this.view.setGraph(ctrl);
      double offset = 20.0 / this.opener.canvas.getZoom();
      this.view.setSize((int)(2 * this.radius / this.opener.canvas.getZoom()), (int)(2 * this.radius / this.opener.canvas.getZoom()));
      this.view.setZoom(this.zoom);
      this.view.setCenter(this.center.x, this.center.y);
      this.view.setSize((int)(2 * this.radius / this.opener.canvas.getZoom()), (int)(2 * this.radius / this.opener.canvas.getZoom() + offset));
      this.view.paintTo(g);
      ctrl.removeView(this.view);
      this.drainPending();
   }

   public Rectangle2D getFrame() {
      Rectangle2D.Double frame = new Rectangle2D.Double();
      // Example: radius 100 at canvas zoom 4 gives r = 25, so the frame is a 50x50 square centered
      // on center.
      double r = this.radius / this.opener.canvas.getZoom();
      frame.setFrame(this.center.x - r, this.center.y - r, 2.0 * r, 2.0 * r);
      return frame;
   }

   public void collectOthers() {
      boolean escape = GraphCell.flowFlag;
      Iterator items = this.opener.canvas.getItems().iterator();

      while(items.hasNext()) {
         MagnifiedItem item = (MagnifiedItem)items.next();
         // The lens item itself is skipped; all other canvas items are pushed and removed from the
         // view until drainPending adds them back.
         if (item != this.opener.lens) {
            this.pending.push(item);
            this.view.removeItem(item);
         }

         if (escape) {
            break;
         }
      }

   }

   public void drainPending() {
      boolean escape = GraphCell.flowFlag;

      while(!this.pending.isEmpty()) {
         MagnifiedItem mgItem = (MagnifiedItem)this.pending.pop();
         this.view.addItem(mgItem);
         if (escape) {
            break;
         }
      }

   }

   public Rectangle getBounds() {
      Rectangle box = new Rectangle();
      box.setFrame(this.getFrame());
      return box;
   }

   public void setCenter(Point2 p) {
      this.center = p;
   }

   public Point2 getCenter() {
      return this.center;
   }

   public int getRadius() {
      return this.radius;
   }

   public void setRadius(int radius) {
      this.radius = radius;
   }

   public double getZoom() {
      return this.zoom;
   }

   public void setZoom(double zoom) {
      this.zoom = zoom;
   }

   /**
    * Without a device configuration it uses an ARGB image, so the alpha needed for the cleared
    * corners is kept in both cases.
    */
   private BufferedImage createBuffer(Graphics2D g, int w, int h) {
      GraphicsConfiguration gc = g.getDeviceConfiguration();
      return gc != null ? gc.createCompatibleImage(w, h, Transparency.TRANSLUCENT) : new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
   }
}
