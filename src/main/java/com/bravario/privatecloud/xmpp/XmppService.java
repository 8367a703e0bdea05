/*
 * Opens an XMPP connection for an account and destroys group-chat rooms on it. Host, port and
 * domain are read from system properties once, when the class loads. They must therefore be set
 * before first use; later changes have no effect. login returns a connected, authenticated
 * connection that destroyRoom can then use.
 */
package com.bravario.privatecloud.xmpp;

import android.content.Context;

import com.bravario.privatecloud.util.Logger;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jxmpp.jid.impl.JidCreate;

import java.net.InetAddress;

/**
 * XMPP 连接与群聊房间。服务器的地址、端口与域名是设置：系统属性 privatecloud.xmpp.host、
 * privatecloud.xmpp.port、privatecloud.xmpp.domain，默认是本机
 */
public class XmppService {
    public static final String HOST = System.getProperty("privatecloud.xmpp.host", "127.0.0.1");
    /**
     * Integer.getInteger falls back to 5222 when the property is missing or isn't a number.
     */
    public static final int PORT = Integer.getInteger("privatecloud.xmpp.port", 5222);
    public static final String DOMAIN = System.getProperty("privatecloud.xmpp.domain", "localhost");

    // 用暗室的账号登录 XMPP 服务器
    public static XMPPTCPConnection login(String userName, String password) throws Exception {
        XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(userName, password)
                .setXmppDomain(DOMAIN)
                .setHostAddress(InetAddress.getByName(HOST))
                .setPort(PORT)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .build();
        XMPPTCPConnection connection = new XMPPTCPConnection(config);
        // connect and login block, and any network or authentication failure is thrown to the
        // caller.
        connection.connect().login();
        return connection;
    }

    // 销毁群聊房间，只有服务器确实销毁了才返回 true
    public static boolean destroyRoom(Context context, String roomName, XMPPTCPConnection connection) {
        try {
            MultiUserChatManager.getInstanceFor(connection)
                    .getMultiUserChat(JidCreate.entityBareFrom(roomName + "@conference." + DOMAIN))
                    .destroy("群聊已删除", null);
            return true;
        } catch (Exception e) {
            Logger.e("destroyRoom " + roomName + ": " + e);
            return false;
        }
    }
}
