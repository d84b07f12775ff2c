/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of the driver home shell (B): version, location reports, transport index.
 */
package com.torvomex.server;

class HomeApi {

    static void register(ServerStandIn s) {
    }
}
