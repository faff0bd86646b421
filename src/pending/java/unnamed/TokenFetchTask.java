/*
 * Callable that builds a new SubscriptionManager on each call, sharing one SubscriptionStore
 * across calls for as long as the store stays reachable. Store lookup and creation happen under
 * the SubscriptionStore class lock, so concurrent calls see the same instance. Each call also
 * creates a new MessagingRpc from the helper, messaging and heartbeat.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenFetchTask implements Callable {

  public final ScheduledThreadPoolExecutor executor;

  public final Heartbeat heartbeat;

  public final InstanceIdHelper instanceIdHelper;

  public final Context context;

  public final FirebaseMessaging messaging;

  public final RegistrationStore registrationStore;

  public TokenFetchTask(Context context, ScheduledThreadPoolExecutor executor, RegistrationStore registrationStore, InstanceIdHelper instanceIdHelper, FirebaseMessaging messaging, Heartbeat heartbeat){
    this.context = context;
    this.executor = executor;
    this.registrationStore = registrationStore;
    this.instanceIdHelper = instanceIdHelper;
    this.messaging = messaging;
    this.heartbeat = heartbeat;
  }

  @Override
  public final Object call(){
    SubscriptionStore store;
    // The store is shared process-wide through a weak reference.
    synchronized (SubscriptionStore.class) {
      Reference ref = SubscriptionStore.instanceRef;
      if (ref != null) {
        store = (SubscriptionStore) ref.get();
      } else {
        store = null;
      }
      // A cleared reference and a never-set one both lead here. The store is then rebuilt from the
      // app id preferences, opened in private mode, and the executor.
      if (store == null) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        store = new SubscriptionStore(preferences, executor);
        synchronized (store) {
          // The queue is assigned under the store's own monitor before the store is published
          // through the weak reference.
          store.queue = MessagingRpc.createQueue(preferences, executor);
        }
        SubscriptionStore.instanceRef = new WeakReference<>(store);
      }
    }
    return new SubscriptionManager(registrationStore, store, new MessagingRpc(instanceIdHelper, messaging, heartbeat), context, executor);
  }
}
