/*
 * Integer-keyed event bus singleton that passes c events to the d listeners registered for the
 * event's type. Each type gets its own lock object, and registration, storing, dispatch and
 * clearing of that type all run under it. b(c) keeps a copy of each event in a per-type stored
 * list and then dispatches at once on the calling thread. a(int, d) delivers every stored event of
 * that type to a newly added listener. a(c) wraps the event in an a object and hands it to the
 * shared com.tencent.beacon.a.b.a instance, without storing it.
 */
package com.tencent.beacon.a.a;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.tencent.beacon.a.b.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b {
  private static volatile b a = null;
  private final Object c = new Object();
  private AtomicBoolean f = new AtomicBoolean(false);
  // Shared by all event types, so they are safe to change under the per-type locks.
  private final Map<Integer, List<d>> b = new ConcurrentHashMap<>();
  private final Map<Integer, List<c>> d = new ConcurrentHashMap<>();
  private final SparseArray<Object> e = new SparseArray<>();

  private b() {
  }

  public static b a() {
    // Double-checked locking: the field is volatile, so a thread that sees it as non-null also
    // sees the finished instance, and the class lock ensures only one instance is built.
    if (a == null)
      synchronized (b.class) {
        if (a == null)
          a = new b();
      }
    return a;
  }

  private void c(c event) {
    d(event);
    // This is the same per-type lock that registration takes, so a listener cannot be added to the
    // list while it is being iterated.
    synchronized (b(event.a)) {
        List<d> listeners=c(event.a);
        if (listeners == null)
        return;
        for (d listener:listeners){
          try {
             listener.a(event);
          } catch (Throwable t) {
              com.tencent.beacon.base.util.c.a(t);
              // The flag is never reset, so only the first failure in the process's life is
              // reported through g; all later failures are only passed to the util logger.
              if (this.f.compareAndSet(false, true))
                g.e().a("512", "dispatchEvent error", t);
          }
        }
        return;
    }
  }

  // One lock object per event type.
  private Object b(int eventType) {
    // SparseArray is not thread-safe, so lookup and insert share the global lock c. This keeps two
    // threads from creating two different lock objects for one type.
    synchronized (this.c) {
        Object obj=e.get(eventType);
        if(obj==null) {
            obj=new Object();
            e.put(eventType,obj);
        }
        return obj;
    }
  }

  private List<d> c(int eventType) {
    List<d> listeners=this.b.get(eventType);
    // An empty list is treated like no list, so dispatch returns early in both cases.
    if ((listeners == null) || (listeners.isEmpty()))
        return null;
    return listeners;
  }

  public void a(int eventType, d listener) {
    synchronized (b(eventType)) {
        List<d> listeners=this.b.get(eventType);
        if (listeners==null) {
            listeners=new ArrayList<>();
            this.b.put(eventType,listeners);
        }
        // A listener already in the list returns here, so it is neither added twice nor sent the
        // stored events again.
        if(listeners.contains(listener))
            return;
        listeners.add(listener);
        List<c> stickyList=this.d.get(eventType);
        if(stickyList!=null) {
            for (c event:stickyList) {
                try {
                    listener.a(event);
                }catch(Throwable t){
                    com.tencent.beacon.base.util.c.a(t);
                }
            }
            // stored events of these types are delivered once and then dropped
            if((eventType==6)||(eventType==12))
                a(eventType);
        }
        return;
    }
  }

    public void b(@NonNull c event) {
        synchronized (b(event.a)) {
            // The stored object is a new c built from the event's a and b fields, not the caller's
            // instance.
            c copy = new c(event.a, event.b);
            List<c> stickyList = this.d.get(copy.a);
            if (stickyList == null) {
                stickyList = new ArrayList<>();
                this.d.put(copy.a, stickyList);
            }
            stickyList.add(copy);
            // The event is stored before dispatch, so a listener registering during the dispatch
            // also gets it in the replay. The nested lock is re-entrant, so it does not deadlock.
            c(event);
        }
    }

  public void a(@NonNull c event) {
      com.tencent.beacon.a.b.a.a().a(new a(this, event));
  }

  private void d(c event) {
  }

  /**
   * Drops the stored events of the type, so later registrations get no replay for it.
   */
  public void a(int eventType) {
      synchronized (b(eventType)) {
          this.d.remove(eventType);
      }
  }
}
