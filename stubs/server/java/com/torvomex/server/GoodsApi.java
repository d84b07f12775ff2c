/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of goods (C): goods lists, details, grab, quote, routes, reservations.
 */
package com.torvomex.server;

class GoodsApi {

    static void register(ServerStandIn s) {
    }
}
