/*
 * Identifies a request by a random UUID assigned at construction, carrying its url alongside.
 */
package com.netease.neliveplayer.proxy.gslb;

import java.util.UUID;

public class GlsbSession {

    public UUID uuid;
    public String url;

    public GlsbSession(String url) {
        this.uuid = UUID.randomUUID();
        this.url = url;
    }

    @Override
    public boolean equals(Object object) {
        // Equality uses the UUID alone. Two sessions built for the same url are therefore
        // different, and subclasses never compare equal.
        if (object == null || object.getClass() != GlsbSession.class)
            return false;
        return this.uuid.equals(((GlsbSession) object).uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

}
