/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of oil cards, used trucks, mall and recruitment (I-K).
 */
package com.torvomex.server;

class MallApi {

    static void register(ServerStandIn s) {
    }
}
