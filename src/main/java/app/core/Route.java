/*
 * Pairs an address with one resolved socket address; two routes are equal only when they share the
 * same address instance and have equal socket addresses.
 */
package app.core;

import java.net.InetSocketAddress;

/** One concrete way to reach an address: a resolved socket address. */
public final class Route {
    public final Address address;
    public final InetSocketAddress socketAddress;

    public Route(Address address, InetSocketAddress socketAddress) {
        this.address = address;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Route && ((Route) other).address == address
                && ((Route) other).socketAddress.equals(socketAddress);
    }

    @Override
    public int hashCode() {
        // The address is hashed by identity to match the reference comparison in equals.
        return 31 * System.identityHashCode(address) + socketAddress.hashCode();
    }
}
