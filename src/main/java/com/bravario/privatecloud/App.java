package com.bravario.privatecloud;

import android.app.Application;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

public class App extends Application {
    // 登录后的 XMPP 连接，由 XmppService 建立
    public static XMPPTCPConnection xmppConnection;
}
