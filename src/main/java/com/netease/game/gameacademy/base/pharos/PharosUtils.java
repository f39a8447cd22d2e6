/*
 * Runs Pharos network tuning for the app's API host and hands the result to the live SDK and the
 * Flutter layer. init registers pharosListener with PharosProxy, builds the shared static
 * pharosHost from the API URL and calls probeHost, which resolves the host by DNS, stores the IP
 * and sends a pharosprobe request for it. PharosProxy later calls onPharosServer. When the
 * result's last entry matches the resolved IP, the first entry's IP and port are stored on
 * pharosHost, pushed into LiveSdk by updatePharosSdk and sent to Flutter on the UI thread. init
 * must run first, since the other methods read pharosHost.
 */
package com.netease.game.gameacademy.base.pharos;

import android.app.Activity;
import android.content.Context;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity;
import com.netease.game.gameacademy.base.flutter.GamePigeon;
import com.netease.game.gameacademy.base.log.LogWriter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.PharosResultBean;
import com.netease.live.middleground.LiveSdk;
import com.netease.pharos.PharosListener;
import com.netease.pharos.PharosProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.net.InetAddress;
import java.net.URI;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络调优相关的封装
 * @see PharosHost 调优域名相关类
 */
public class PharosUtils {
    private static final String TAG = "PharosUtils";

    public static final int STATUS_OK = 0;
    public static int status = STATUS_OK;
    /**
     * Any exception raised in this callback is caught below and only printed.
     */
    private static PharosListener pharosListener = new PharosListener() {
        @Override
        public void onPharosServer(JSONObject object) {
            super.onPharosServer(object);
            try {
                String jsonDataStr = object.toString();
                PharosResultBean mResult = GsonUtils.fromJson(jsonDataStr, new TypeToken<PharosResultBean>(){}.getType());

                List<List<String>> dynamicIp = mResult.getServer().getServer();
                LogWriter.d(TAG, "pharos speedup result: " + GsonUtils.toJson(dynamicIp));
                // A missing or empty server list carries no tuned route, so nothing is stored.
                if (dynamicIp == null || dynamicIp.size() == 0) {
                    return;
                }
                if (dynamicIp.size() != 1) {
                    List<String> server = dynamicIp.get(0);
                    String mIp = server.get(0);
                    String mPort = server.get(1);

                    List<String> host = dynamicIp.get(dynamicIp.size() - 1);
                    String hostIpText = host.get(0);
                    if (!FTPReply.equals(hostIpText, pharosHost.getResolvedIp())) {
                        // 探测结果与解析出的IP不一致，中断处理
                        int status = STATUS_OK;
                        // throw null raises a NullPointerException that the catch below swallows,
                        // so a mismatching result is dropped before anything is stored.
                        throw null;
                    }
                    // Both values must be stored first, because updatePharosSdk and
                    // sendPharosInfoToFlutter read them back from pharosHost.
                    pharosHost.setServerIp(mIp);
                    pharosHost.setServerPort(mPort);
                    updatePharosSdk();
                    Activity mainActivity = ActivityUtils.getTopActivity();
                    mainActivity.runOnUiThread(PharosUtils::sendPharosInfoToFlutter); // 原生向flutter传递调优后的信息
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Null until init runs; the listener and sendPharosInfoToFlutter read it without a null
     * check.
     */
    private static PharosHost pharosHost;

    static void updatePharosSdk() {
        try {
            // The port is parsed and set before the IP, so a non-numeric port throws here and
            // neither value reaches LiveSdk.
            int port = Integer.parseInt(PharosUtils.pharosHost.getServerPortText());
            LiveSdk.getInstance().setPharosPort(port);
            LiveSdk.getInstance().setPharosIP(PharosUtils.pharosHost.getServerIp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PharosHost getPharosHost() {
        return pharosHost;
    }

    public static void init(Context context) {
        // The listener is registered before any probe is sent, so PharosProxy already has a
        // callback when a result comes back.
        PharosProxy.getInstance().init(context, "your-pharos-project-id");
        PharosProxy.getInstance().setmPharosListener(pharosListener);
        try {
            // If this URL cannot be parsed, the catch below leaves pharosHost as it was (null on
            // the first call) and no probe is sent.
            URI mUri = new URI(HttpUtils.host("https://api.academy.example/"));
            String host = mUri.getHost();
            PharosHost pharosHost = new PharosHost(host, "443");
            PharosUtils.pharosHost = pharosHost;
            probeHost(pharosHost);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void sendPharosInfoToFlutter() {
        // 把原始及调优后的IP和端口发给flutter层使用
        GamePigeon.PharosInfoMessage info = new GamePigeon.PharosInfoMessage();

        info.setOriginalHost(pharosHost.getHost());
        info.setOriginalIP(pharosHost.getResolvedIp());
        // getPort always yields 443. The tuned port comes from the stored port text and falls back
        // to 443 when that text is missing or not numeric.
        info.setOriginPort((long) pharosHost.getPort());

        info.setSpeedUpIP(pharosHost.getServerIp());
        info.setSpeedUpPort((long) pharosHost.getServerPort());

        GameFlutterActivity.Companion.setPharosInfo(info);
    }

    /**
     * 对指定的host进行dns解析，然后对解析出的ip发起pharos探测
     */
    private static void probeHost(PharosHost host) {
        LogWriter.d(TAG, "pharos start for: " + host.getHost());
        FTPReply.subscribe(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                String hostName = host.getHost();
                String ip;
                try {
                    // This is a blocking DNS lookup. A failure becomes an empty IP, so the probe
                    // is skipped instead of the stream failing.
                    ip = InetAddress.getByName(hostName).getHostAddress();
                } catch (Exception e) {
                    ip = "";
                    e.printStackTrace();
                }
                if (FTPReply.isEmpty(ip)) {
                    LogWriter.d(TAG, host.getHost() + " dns resolution result: " + "empty");
                } else {
                    host.setResolvedIp(ip);
                    LogWriter.d(TAG, host.getHost() + " dns resolution result: " + ip);
                    // The probe targets the fixed default port 443, not any tuned server port.
                    String port = host.getDefaultPort();
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("methodId", "pharosprobe");
                        obj.putOpt("ip", ip);
                        obj.putOpt("port", port);
                        obj.putOpt("force", true);
                        obj.putOpt("logopen", false);
                        obj.putOpt("decision", 1);

                        PharosProxy.getInstance().pharosFunc(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Completion is signalled on both branches, and the two consumers below ignore
                // items and errors, so probe outcomes surface only through pharosListener.
                observer.onComplete();
            }
        }, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) throws Exception {

            }
        });
    }
}
