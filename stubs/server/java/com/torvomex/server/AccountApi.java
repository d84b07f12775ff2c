/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of account and login (A):
 * user/*, common/send_code.
 */
package com.torvomex.server;

import static com.torvomex.server.ServerStandIn.one;

class AccountApi {

    static void register(ServerStandIn s) {
        // userInfo (ui) and user_info (view): the signed-in user
        s.on("user/user_info", r -> one(r.user()));
    }
}
