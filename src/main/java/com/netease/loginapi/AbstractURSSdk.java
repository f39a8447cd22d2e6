package com.netease.loginapi;

import android.os.Handler;

import com.netease.loginapi.expose.URSAPIs;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * API实现基类
 */
public abstract class AbstractURSSdk implements URSAPIs {

    /**
     * Static, so one registry is shared by every SDK instance; entries are soft, so a Handler can
     * be cleared under memory pressure.
     */
    static List<ReferencedHandler> handlers = new ArrayList<ReferencedHandler>();

    @Override
    public void registerHandler(Handler handler) {
        if (handler == null) return;
        ReferencedHandler rh = new ReferencedHandler(handler);
        // A new wrapper is created on each call, so duplicates are only caught by the
        // referent-based equals below.
        if (!handlers.contains(rh)) handlers.add(rh);
    }

    @Override
    public void removeHandler(Handler handler) {
        if (handler == null) return;
        handlers.remove(new ReferencedHandler(handler));
    }

    /**
     * ArrayList contains/remove use only equals, which is why hashCode is left as is.
     */
    static class ReferencedHandler extends SoftReference<Handler> {

        public ReferencedHandler(Handler referent) {
            super(referent);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ReferencedHandler) {
                Handler other = ((ReferencedHandler) o).get();
                // Two cleared references compare equal; otherwise the Handlers themselves are
                // compared.
                return get() == null ? other == null : get().equals(other);
            }
            if (o instanceof Handler) return get() == null ? o == null : get().equals(o);
            return super.equals(o);
        }
    }

}
