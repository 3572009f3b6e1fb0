/*
 * Gives each thread its own ScratchBuffer, created on that thread's first get.
 */
package app.core;

class ThreadLocalScratch extends ThreadLocal {
   @Override
   public Object initialValue() {
      return new ScratchBuffer();
   }
}
