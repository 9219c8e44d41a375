/*
 * Tests User_2 against this machine's real network interfaces: the MAC address is found from the
 * local address, or is empty when none is found. equals and hashCode follow that MAC address,
 * while equalsUserName and toString follow the name. The expected MAC is read from the Linux /sys
 * filesystem.
 */
package User;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.Collections;
import org.junit.Test;

public class User_2Test {
    /**
     * Returns the first IPv4 address on an interface that reports a hardware address, and fails
     * the calling test if there is none.
     */
    static InetAddress addressWithMac() throws SocketException {
        for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces()))
            for (InetAddress a : Collections.list(n.getInetAddresses()))
                if (a instanceof Inet4Address && n.getHardwareAddress() != null) return a;
        throw new AssertionError("no IPv4 interface with a hardware address");
    }

    @Test
    public void readsMacOfLocalIpInterface() throws Exception {
        InetAddress local = addressWithMac();
        String name = NetworkInterface.getByInetAddress(local).getName();
        String mac = Files.readString(Path.of("/sys/class/net", name, "address")).trim();
        // The kernel's lowercase, colon-separated form is turned into uppercase with dashes, e.g.
        // aa:bb becomes AA-BB.
        assertEquals(mac.toUpperCase().replace(':', '-'),
                new User_2("1.2.3.4", local.getHostAddress(), "a").getMacaddress());
        // Loopback and an unresolvable host both give an empty string, not an exception.
        assertEquals("", new User_2("1.2.3.4", "127.0.0.1", "a").getMacaddress());
        assertEquals("", new User_2("1.2.3.4", "nonexistent.invalid", "a").getMacaddress());
    }

    @Test
    public void showsUsername() {
        assertEquals("ann", new User_2("1.2.3.4", "127.0.0.1", "ann").toString());
    }

    @Test
    public void comparesByUsername() {
        User_2 a = new User_2("1.2.3.4", "127.0.0.1", "ann");
        assertTrue(a.equalsUserName(new User_2("5.6.7.8", "nonexistent.invalid", "ann")));
        assertFalse(a.equalsUserName(new User_2("1.2.3.4", "127.0.0.1", "bob")));
        // An argument that is not a User_2 gives false.
        assertFalse(a.equalsUserName("ann"));
    }

    @Test
    public void comparesByMac() throws Exception {
        User_2 a = new User_2("1.2.3.4", "127.0.0.1", "ann");
        User_2 b = new User_2("5.6.7.8", "nonexistent.invalid", "bob");
        // Both MAC addresses are empty, so the users are equal despite different names and
        // addresses.
        assertTrue(a.equals(b));
        assertEquals(a.hashCode(), b.hashCode());
        String local = addressWithMac().getHostAddress();
        // Same name and address but a real MAC address, so they are not equal.
        assertFalse(a.equals(new User_2("1.2.3.4", local, "ann")));
        assertFalse(a.equals("ann"));
    }

    @Test
    public void survivesSerialization() throws Exception {
        User_2 u = new User_2("1.2.3.4", addressWithMac().getHostAddress(), "ann");
        u.setPort(4000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(u);
        User_2 r = (User_2) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // One joined string checks that the name, both addresses, the port and the MAC address all
        // survive the round trip.
        assertEquals("ann 1.2.3.4 " + u.getLocalIp() + " 4000 " + u.getMacaddress(), r + " " + r.getIp() + " " + r.getLocalIp() + " " + r.getPort() + " " + r.getMacaddress());
    }
}
