/*
 * Two static lookups on the local machine: its host name, and the first IPv4 address on any
 * interface that is not loopback. Interfaces and addresses are taken in the order the platform
 * lists them.
 */
package com.example.discai.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

// Имя этой машины и её первый не-loopback IPv4 адрес (только локальные интерфейсы, без запросов к серверам)
public class NetworkUtils {

    public static String getHostName() throws UnknownHostException {
        return InetAddress.getLocalHost().getHostName();
    }

    /**
     * Returns null when no such address exists. Because only local interfaces are read, the result
     * can be a private LAN address.
     */
    public static String getExternalIp() throws SocketException {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
            }
        }
        return null;
    }
}
