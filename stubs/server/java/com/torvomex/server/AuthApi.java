/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of driver and vehicle certification (F).
 */
package com.torvomex.server;

class AuthApi {

    static void register(ServerStandIn s) {
    }
}
