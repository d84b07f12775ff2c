/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of messages, service hall, community, news and help (H).
 */
package com.torvomex.server;

class MessageApi {

    static void register(ServerStandIn s) {
    }
}
