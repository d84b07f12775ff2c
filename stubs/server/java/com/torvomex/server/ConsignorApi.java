/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of the consignor side (L).
 */
package com.torvomex.server;

class ConsignorApi {

    static void register(ServerStandIn s) {
    }
}
