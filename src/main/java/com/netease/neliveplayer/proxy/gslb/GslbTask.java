/*
 * Pairs a session uuid with a result callback and an optional runnable; equality and hashing use
 * only the uuid.
 */
package com.netease.neliveplayer.proxy.gslb;

public class GslbTask extends GlsbSession {
  public GslbResultCallback callback;
  public Runnable task;

  public GslbTask(String uuid, GslbResultCallback cb) {
    super(uuid);
    this.callback = cb;
    this.task = null;
  }

  @Override
  public boolean equals(Object o) {
    // The exact-class test means a subclass instance never equals a GslbTask.
    if ((o != null) && (o.getClass() == GslbTask.class)) {
      return (this.uuid.equals(((GslbTask)o).uuid));
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.uuid.hashCode();
  }
}
