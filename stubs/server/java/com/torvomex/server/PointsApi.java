/*
 * Part of the server stand-in (see ServerStandIn): the endpoints of points, points mall, invites and addresses (G).
 */
package com.torvomex.server;

class PointsApi {

    static void register(ServerStandIn s) {
    }
}
