/*
 * Holds one user's login credentials, device identity, AES key and a list of server addresses,
 * each with a try count. setUser or setServiceAdds fills the list from "host:port" strings.
 * getValidServiceAddr then picks an address with no outstanding tries, and connectSuccess lowers
 * the count of the address that connected. clearTryCount sets every count back to zero so that
 * every entry can be chosen again.
 */
package com.sybefen.fxsocketlib.envctrl;

import android.os.Build;
import android.util.Base64;

import com.sybefen.fxsocketlib.V3ProxyEntry;
import com.sybefen.fxsocketlib.utils.FcpUtils;

import java.util.ArrayList;
import java.util.List;

//封装用户账号
public class UserAccount {
    public String enterpriseAccount;//企业账号
    public String employeeID;//用户ID
    public String eptag;//企业标签
    public String ticket;//登录凭证
    public String ticketID;//凭证ID
    public String deviceNumber;//设备号
    public String deviceID;//设备ID
    public List<NetAddrStatusRec> serviceAdds = new ArrayList<NetAddrStatusRec>();

    public String randomStr1;//随机字符串1
    byte[] aeskey;

    public UserAccount() {
        // Every instance, copies included, gets the device model as its device number and a new
        // 21-character string from FcpUtils.getRandomString.
        setDeviceNumber(Build.MODEL);
        setRandomStr1(FcpUtils.getRandomString(21));
    }

    public byte[] getAeskey() {
        return aeskey;
    }

    public void setAeskey(byte[] aeskey) {
        this.aeskey = aeskey;
    }

    /**
     * The copy shares this object's serviceAdds list and aeskey array, so try counts changed
     * through either one are seen by both; randomStr1 and deviceNumber are not copied but made
     * afresh by the constructor.
     */
    public UserAccount copyNewInstance() {
        UserAccount ret = new UserAccount();
        ret.serviceAdds = serviceAdds;
        ret.enterpriseAccount = enterpriseAccount;
        ret.employeeID = employeeID;
        ret.eptag = eptag;
        ret.ticket = ticket;
        ret.ticketID = ticketID;
        ret.deviceID = deviceID;
        ret.aeskey = aeskey;
        return ret;
    }


    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * Record for one server: weight is its position in the list passed to setServiceAdds, and
     * trycount is the counter that getValidServiceAddr selects on.
     */
    class NetAddrStatusRec {
        int weight;
        String addr;
        int port;
        int trycount;
    }

    //获取合适的地址
    public NetAddrStatusRec getValidServiceAddr() {
        NetAddrStatusRec ret = null;
        for (NetAddrStatusRec e : serviceAdds) {
            if (ret == null) {
                ret = e;
            } else {
                // Strict less-than keeps the earliest entry among equal counts, so counts [0,0,1]
                // pick the first.
                if (e.trycount < ret.trycount) {
                    ret = e;
                }
            }
        }
        // Returns null for an empty list, or when even the lowest count is above zero, so counts
        // [2,1] give null.
        if (ret != null && ret.trycount > 0) ret = null;
        return ret;
    }

    //清除尝试次数记录
    public void clearTryCount(){
        for (NetAddrStatusRec e : serviceAdds) {
            e.trycount = 0;
        }
    }
    //获取服务器数量
    public int getAddrsCount(){
        return serviceAdds.size();
    }

    public void setServiceAdds(List<String> addrs) {
        serviceAdds.clear();
        int i = 0;
        for (String e : addrs) {
            NetAddrStatusRec r = new NetAddrStatusRec();
            // An entry without a colon makes kvs[1] throw ArrayIndexOutOfBoundsException, and a
            // non-numeric port throws NumberFormatException; either leaves the list partly filled,
            // because it was already cleared.
            String[] kvs = e.split(":");
            r.addr = kvs[0];
            r.port = Integer.valueOf(kvs[1]);
            r.weight = i++;
            serviceAdds.add(r);
        }
    }
    public void connectSuccess(String url){
        String[] kvs = url.split(":");
        for (NetAddrStatusRec e : serviceAdds) {
            // Only the first matching entry with a positive count is decremented, so this never
            // takes a count below zero.
            if(e.addr.equals(kvs[0])&&e.port==Integer.valueOf(kvs[1]) && e.trycount>0){
                e.trycount--;
                return;
            }
        }
    }




    public String getEnterpriseAccount() {
        return enterpriseAccount;
    }

    public void setEnterpriseAccount(String enterpriseAccount) {
        this.enterpriseAccount = enterpriseAccount;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getEpid() {
        return eptag;
    }

    public void setEpid(String epid) {
        this.eptag = epid;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getRandomStr1() {
        return randomStr1;
    }

    public void setRandomStr1(String randomStr1) {
        this.randomStr1 = randomStr1;
    }

    public void setUser(V3ProxyEntry v3ProxyEntry){
        setServiceAdds(v3ProxyEntry.addressList);
        setTicket(v3ProxyEntry.ticketValue);
        setTicketID(v3ProxyEntry.ticketId);
        // The AES key arrives Base64-encoded without line breaks and is stored as raw bytes.
        setAeskey(Base64.decode(v3ProxyEntry.aesKey,Base64.NO_WRAP));
    }
}
