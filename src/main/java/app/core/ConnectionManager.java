/*
 * Bundles several unrelated behaviours in one class, and the meaning of the untyped fields owner,
 * lock, listeners and state depends on which constructor built the instance. The helper/vibrator
 * constructor serves click haptics through onViewClicked. The billing constructor serves
 * handleError, and the referrer path reads a connected service in getInstallReferrer. The Context
 * constructor sets up a shared connectivity-state holder whose state is guarded by lock and whose
 * weakly held listeners setState notifies. Calling a method on an instance built for another
 * purpose fails with a ClassCastException or NullPointerException from the casts.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;

public final class ConnectionManager {
   /**
    * Created lazily by getInstance in connectivity mode 0 and shared afterwards.
    */
   public static ConnectionManager instance = null;
   public final Object owner;
   public Object lock;
   public Object listeners;
   public int state;

   /**
    * The haptic effect is precomputed once here, so each click only replays it; listeners stays
    * null when composition is unsupported, the vibrator is missing or no primitive was added.
    */
   public ConnectionManager(RecyclerScrollHelper helper, Vibrator vibrator, int type, ActionProcessor processor) {
      this.lock = helper;
      this.owner = vibrator;
      this.state = type;
      boolean compositionSupported = FeatureFlags.supportsHapticComposition;
      VibrationEffect effect = null;
      if (compositionSupported && vibrator != null) {
         VibrationEffect.Composition composition = VibrationEffect.startComposition();
         // The composer receives the helper's supportedPrimitives set alongside the composition
         // the processor fills.
         HapticComposer composer = new HapticComposer(composition, (Set) helper.supportedPrimitives);
         processor.process(composer);
         // The effect is only built when the processor added primitives
         if (composer.hasPrimitives) {
            effect = composition.compose();
         }
      }

      this.listeners = effect;
   }

   /**
    * Billing variant: lock holds the connection, and listeners holds the runnable handleError runs
    * after every error.
    */
   public ConnectionManager(BillingConnection connection, int state, Consumer consumer, Runnable runnable) {
      this.state = state;
      this.owner = consumer;
      this.listeners = runnable;
      this.lock = connection;
   }

   /**
    * The state is compared and written under lock, but listeners are called after the lock is
    * released, so a callback may call getState without blocking. An unchanged state notifies no
    * one. The copy-on-write list iterates a snapshot, so removing cleared weak references during
    * the loop is allowed.
    */
   public static void setState(ConnectionManager manager, int newState) {
      synchronized (manager.lock) {
         if (manager.state == newState) {
            return;
         }
         manager.state = newState;
      }

      Iterator iterator = ((CopyOnWriteArrayList) manager.listeners).iterator();

      while (iterator.hasNext()) {
         Reference reference = (WeakReference) iterator.next();
         StateListener listener = (StateListener) reference.get();
         if (listener != null) {
            listener.onStateChanged(newState);
         } else {
            ((CopyOnWriteArrayList) manager.listeners).remove(reference);
         }
      }

   }

   /**
    * Synchronized so that two first callers create only one instance; the context matters only on
    * the first call.
    */
   public static synchronized ConnectionManager getInstance(Context context) {
      if (instance == null) {
         instance = new ConnectionManager(context, 0);
      }

      return instance;
   }

   /**
    * A TimeoutException is reported with code 114 and anything else with 107, both with 28 and
    * FAILURE; the runnable runs in either case.
    */
   public void handleError(Throwable error) {
      BillingConnection connection = (BillingConnection) this.lock;
      if (error instanceof TimeoutException) {
         connection.reportFailure(114, 28, BillingOutcome.FAILURE);
         BillingLogger.log("BillingClientTesting");
      } else {
         connection.reportFailure(107, 28, BillingOutcome.FAILURE);
         BillingLogger.log("BillingClientTesting");
      }

      ((Runnable) this.listeners).run();
   }

   public ReferrerInfo getInstallReferrer() throws RemoteException {
      // Reads are allowed only in state 2 with both service objects present; otherwise the call
      // fails before any remote work.
      if (this.state != 2 || (ReferrerService) this.listeners == null || (ReferrerServiceConnection) this.lock == null) {
         throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
      } else {
         Bundle request = new Bundle();
         request.putString("package_name", ((Context) this.owner).getPackageName());

         Bundle referrerBundle;
         try {
            referrerBundle = ((ReferrerServiceProxy) this.listeners).getReferrerBundle(request);
         } catch (RemoteException e) {
            Log.isLoggable("InstallReferrerClient", 5);
            // Resetting to 0 makes later calls fail the state check until the connection is made
            // again; the exception is still rethrown.
            this.state = 0;
            throw e;
         }

         return new ReferrerInfo(referrerBundle);
      }
   }

   public int getState() {
      // Reads under the same lock setState writes with, so it needs an instance whose lock is not
      // null.
      synchronized (this.lock) {
         return this.state;
      }
   }

   /**
    * A precomputed effect wins, otherwise state picks the fallback: 1 gives primary feedback, 2
    * gives secondary, any other value does nothing. Disabled haptics or a null vibrator skip
    * everything.
    */
   public void onViewClicked(View view) {
      RecyclerScrollHelper helper = (RecyclerScrollHelper) this.lock;
      if (helper.isHapticsEnabled()) {
         Vibrator vibrator = (Vibrator) this.owner;
         if (vibrator != null) {
            if (FeatureFlags.supportsHapticComposition) {
               VibrationEffect effect = (VibrationEffect) this.listeners;
               if (effect != null) {
                  vibrator.vibrate(effect);
                  return;
               }
            }

            int type = this.state;
            if (type == 1) {
               helper.performPrimaryFeedback(view);
               return;
            }

            if (type == 2) {
               helper.performSecondaryFeedback(view);
            }
         }
      }
   }

   /**
    * The three providers are kept in owner, listeners and lock, in that order.
    */
   public ConnectionManager(DependencyProvider first, DependencyProvider second, DependencyProvider third, int state) {
      this.owner = first;
      this.listeners = second;
      this.lock = third;
      this.state = state;
   }

   // Mode 3 only keeps the application context; every other mode watches connectivity changes
   // through a receiver on the application context, so no activity is held
   public ConnectionManager(Context context, int mode) {
      // Mode 3 leaves lock and listeners null, so setState and getState can't be used on it.
      switch (mode) {
         case 3:
            this.state = 0;
            this.owner = context.getApplicationContext();
            return;
         default:
            // Other modes keep a main-looper handler in owner.
            this.owner = new Handler(Looper.getMainLooper());
            this.listeners = new CopyOnWriteArrayList<>();
            this.lock = new Object();
            this.state = 0;
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registering on the application context keeps the receiver from tying itself to a
            // short-lived context.
            context.getApplicationContext().registerReceiver(new ActionReceiver(5, this), filter);
            return;
      }
   }
}
