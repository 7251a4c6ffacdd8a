/*
 * A list of ScreenshotFrame objects in which each insertion also runs a B_2 task for that frame.
 * On the main thread the task goes to a shared single-thread executor; on any other thread it runs
 * inline before the frame is stored.
 */
package app.media;

import android.os.Looper;

import com.smartlook.B_2;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventQueue extends ArrayList {

  /**
   * There is one worker thread, so submitted tasks run in submission order.
   */
  public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
  /** The job working through the queue while one runs; a session reset cancels it. */
  public kotlinx.coroutines.Job job;

  public EventQueue() {
  }

  @Override
  public final boolean add(Object obj) {
    // Any other element type throws ClassCastException.
    ScreenshotFrame frame = (ScreenshotFrame) obj;
    Runnable task = new B_2(4, frame);
    Thread currentThread = Thread.currentThread();
    Thread thread = Looper.getMainLooper().getThread();
    // Work is moved off the main thread
    if (currentThread == thread) {
      EXECUTOR.submit(task);
    } else {
      task.run();
    }
    return super.add(frame);
  }

  public final void append(ScreenshotFrame frame) {
    Runnable task = new B_2(4, frame);
    Thread currentThread = Thread.currentThread();
    Thread thread = Looper.getMainLooper().getThread();
    if (currentThread == thread) {
      EXECUTOR.submit(task);
    } else {
      task.run();
    }
    super.add(frame);
  }
}
