/*
 * Turns drag and drop events into objects by taking their Transferable and passing it to the
 * subclass's convertTransferable. Drop events read it directly, while drag events read it through
 * a reflectively found method. Any failure there passes null on, so subclasses must accept a null
 * transferable.
 */
package app.core;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.lang.reflect.Method;

abstract class TransferAdapter implements EventConverter {
   /**
    * Looked up once when the class is initialized and shared by all instances.
    */
   static final Method transferableGetter = lookupGetTransferable();

   public Object convert(DropTargetDragEvent evt) {
      Transferable transferable = this.reflectTransferable(evt);
      return this.convertTransferable(transferable);
   }

   public Object convert(DropTargetDropEvent evt) {
      Transferable transferable = evt.getTransferable();
      return this.convertTransferable(transferable);
   }

   protected abstract Object convertTransferable(Transferable transferable);

   Transferable reflectTransferable(DropTargetDragEvent evt) {
      if (transferableGetter != null) {
         try {
            // Any exception, including one that invoke wraps from the called method, is turned
            // into a null transferable instead of failing the drag.
            return (Transferable)transferableGetter.invoke(evt);
         } catch (Throwable e) {
            return null;
         }
      } else {
         return null;
      }
   }

   // getTransferable() is resolved reflectively; null when it is not available
   private static Method lookupGetTransferable() {
      try {
         return DropTargetDragEvent.class.getMethod("getTransferable");
      } catch (Throwable e) {
         return null;
      }
   }
}
