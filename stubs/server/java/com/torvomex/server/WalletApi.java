/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of wallet, bank cards and pay (E).
 */
package com.torvomex.server;

class WalletApi {

    static void register(ServerStandIn s) {
    }
}
