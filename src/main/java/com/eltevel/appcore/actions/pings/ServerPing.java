/*
 * Holds a ServerResponse.ServerAddress together with a Pair of String and Long named ping; both
 * final fields are set once in the constructor and only read back through the getters.
 */
package com.eltevel.appcore.actions.pings;

import android.util.Pair;

import com.eltevel.core.models.response.ServerResponse;

public class ServerPing {
    private final ServerResponse.ServerAddress server;
    private final Pair<String, Long> ping;

    public ServerPing(ServerResponse.ServerAddress server, Pair<String, Long> ping) {
        this.server = server;
        this.ping = ping;
    }

    public Pair<String, Long> getPing() {
        return ping;
    }

    public ServerResponse.ServerAddress getServer() {
        return server;
    }
}
