/*
 * Tells whether the caller runs on the thread owning Android's main looper.
 */
package mainthread;

import android.os.Looper;

public abstract class MainThreads
  {
    public static boolean isMainThread()
      {
        return
            Thread.currentThread() == Looper.getMainLooper().getThread();
      } /*isMainThread*/

  } /*MainThreads*/
