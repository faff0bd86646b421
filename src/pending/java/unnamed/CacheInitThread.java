/*
 * Runs one of two jobs on its own thread, chosen by which constructor set mode. Mode 0 takes the
 * host's lock, opens the condition so a waiting caller can go on, then initializes the host and
 * checks its callback is non-null. Any other mode sets the thread priority from the config and
 * runs the given action.
 */
package unnamed;

import android.os.ConditionVariable;

public final class CacheInitThread extends Thread {
   public final int mode;
   public final Object owner;
   public final Object task;

   public CacheInitThread(SimpleCacheHost host, ConditionVariable condition) {
      super("ExoPlayer:SimpleCacheInit");
      this.mode = 0;
      this.owner = host;
      this.task = condition;
   }

   public CacheInitThread(ThreadConfig config, Runnable runnable, String name, Runnable action) {
      super(runnable, name);
      this.mode = 1;
      this.task = action;
      this.owner = config;
   }

   public void run() {
      switch(this.mode) {
         case 0:
            // Any thread that synchronizes on the host blocks until initialize returns, even
            // though the condition is already open.
            synchronized ((SimpleCacheHost)this.owner) {
               ((ConditionVariable)this.task).open();
               ((SimpleCacheHost)this.owner).initialize();
               ((SimpleCacheHost)this.owner).callback.getClass();
               return;
            }
         default:
            // setThreadPriority with only a priority applies to the calling thread, which here is
            // this thread.
            android.os.Process.setThreadPriority(((ThreadConfig)this.owner).priority);
            ((Runnable)this.task).run();
      }

   }
}
