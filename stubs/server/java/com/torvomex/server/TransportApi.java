/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of transport (D): waybills, receipts, complaints, reviews.
 */
package com.torvomex.server;

class TransportApi {

    static void register(ServerStandIn s) {
    }
}
