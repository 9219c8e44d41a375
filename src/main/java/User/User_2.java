/*
 * Holds a serializable user record of public IP, local IP, username and port, and at construction
 * derives a MAC address string from the network interface bound to the local IP. Equality and
 * hashing use only that MAC string, while equalsUserName compares usernames and toString yields
 * the username.
 */
package User;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;

public class User_2 implements Serializable {
    private String ip;
    private String username;
    /**
     * Keeps its initial value when no interface matches or a lookup throws, so any such users
     * compare equal.
     */
    private String macaddress = "";
    private int port = 1336;
    private String localIp;

    public User_2(String ip_, String localip, String username_)
    {
        localIp=localip;
        ip = ip_; username = username_;

        try {
            InetAddress localAddress = InetAddress.getByName(getLocalIp());
            NetworkInterface network = NetworkInterface.getByInetAddress(localAddress);
            byte[] mac = network != null ? network.getHardwareAddress() : null;

            for(int i = 0; mac != null && i<mac.length;i++)
            {
                // Each byte becomes two uppercase hex digits, with a hyphen between bytes; bytes
                // 0x0A, 0x1B give "0A-1B".
                macaddress += String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : "");
            }
        } catch (SocketException e) {
        } catch (UnknownHostException e) {
        }
    }

    public String getMacaddress() {
        return macaddress;
    }

    public int getPort() {
        return port;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public void setUsername(String username)
    {   this.username=username;}
    public void setIp(String ip)
    {   this.ip=ip;}

    public void setPort(int port)
    {   this.port=port;}
    @Override
    public String toString() {
        return username;
    }
    public String getIp(){return ip;}
    public String getUsername(){return username;}


    public boolean equalsUserName(Object o)
    {
        if(!(o instanceof User_2))
        {
            return false;
        }
        User_2 temp = (User_2) o;
        if(!temp.getUsername().equals(getUsername()))
        {
            return false;
        }
        return true;
    }
    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof User_2))
        {
            return false;
        }
        User_2 temp = (User_2) obj;
        if(!temp.getMacaddress().equals(getMacaddress()))
        {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode()
    {
        // Hashes the same field equals compares, so equal users share a hash.
        return getMacaddress().hashCode();
    }
}
