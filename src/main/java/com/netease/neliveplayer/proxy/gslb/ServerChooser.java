/*
 * Ranks candidate servers by probing each with a TCP connect on its own thread and keeping the
 * ones that answer quickly. chooseServers starts the probes and waits up to 5000 ms for the first
 * success. If one arrives, it then waits up to 50 ms for each remaining server. Probe threads add
 * models to availableList under listLock and wake the caller through firstLock or nextLock. The
 * kept models are scored from priority and connect time, sorted, and copied into the returned
 * list.
 */
package com.netease.neliveplayer.proxy.gslb;

import com.netease.neliveplayer.proxy.log.LogInitializer;
import com.netease.neliveplayer.proxy.log.impl.base.NELogger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ServerChooser {
  private final String TAG = "ServerChoose";
  private final int RTMP_PORT = 1935;
  private final int HTTP_PORT = 80;
  private final int TIMEOUT_MS = 5000;
  private final int NEXT_WAIT_MS = 50;
  List<NEGslbServerModel> availableList;
  long startTime = 0;
  volatile long firstTime = 0;
  final byte[] listLock = new byte[0];
  final byte[] firstLock = new byte[0];
  final byte[] nextLock = new byte[0];
  /**
   * Counts probes that connected within the timeout. Probe threads increment it under listLock,
   * and chooseServers reads it to decide whether to keep waiting.
   */
  volatile int successCount = 0;

  final List<NEGslbServerModel> chooseServers(List<NEGslbServerModel> servers) {
    NELogger.debug("ServerChoose", "startChoose");
    availableList = new ArrayList<NEGslbServerModel>();
    startTime = System.currentTimeMillis();
    int serverCount = servers.size();
    // 开启测试
    for (NEGslbServerModel model : servers) {
      ServerProbeThread thread = new ServerProbeThread(model);
      thread.start();
    }

    // 等待第一个回调
    synchronized (firstLock) {
      try {
        NELogger.debug("ServerChoose", "wait first in: " + TIMEOUT_MS + " ms");
        // Checking the count under firstLock means a first notify that already fired is not
        // missed. Otherwise the caller blocks for at most 5000 ms.
        if (successCount == 0) {
          firstLock.wait(TIMEOUT_MS);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    // 等待其余回调
    if (successCount != 0) {
      // Waits once per other server, and each wait ends on a nextLock notify or after 50 ms. For
      // example, with 4 servers there are at most 3 waits, about 150 ms in total.
      int maxCount = serverCount - 1;
      for (int i = 0; i < maxCount; i++) {
        synchronized (nextLock) {
          try {
            NELogger.debug("ServerChoose", "wait next in: " + NEXT_WAIT_MS + " ms");
            nextLock.wait(NEXT_WAIT_MS);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
    }
    NEGslbServerModel bestServer = null;
    List<NEGslbServerModel> serverList = new ArrayList<NEGslbServerModel>();
    synchronized (listLock) {
      if (!availableList.isEmpty()) {
        for (NEGslbServerModel model : availableList) {
          // score grows with priority and shrinks with connect time
          model.sn = model.priority * TIMEOUT_MS / Math.max(model.useTime, 1);
          if (bestServer == null) {
            bestServer = model;
            bestServer.sn = model.sn;
          }
          // The comparison is strict, so on a tie the earliest model in availableList stays best.
          if (model.sn > bestServer.sn) {
            bestServer = model;
            bestServer.sn = model.sn;
          }
        }
        if (null != bestServer) {
          // Sorts by score descending, then by priority descending, then by position in the input
          // list matched by url. With duplicate urls the last match counts, and a url that is not
          // found takes index 0.
          Collections.sort(availableList, new Comparator() {
            @Override
            public final int compare(Object arg0, Object arg1) {
              NEGslbServerModel a0 = (NEGslbServerModel)arg0;
              NEGslbServerModel a1 = (NEGslbServerModel)arg1;
              // higher score first
              int diff = a1.sn - a0.sn;
              if (diff == 0) {
                // then higher priority
                diff = a1.priority - a0.priority;
                if (diff == 0) {
                  int arg0Index = 0, arg1Index = 0;
                  for (int i = 0; i < servers.size(); i++) {
                    if (servers.get(i).url.equals(a0.url)) {
                      arg0Index = i;
                    }
                    if (servers.get(i).url.equals(a1.url)) {
                      arg1Index = i;
                    }
                  }
                  // then the order of the given server list
                  diff = arg0Index - arg1Index;
                }
              }
              return diff;
            }
          });
          for (NEGslbServerModel model : availableList) {
            LogInitializer.debug("ServerChoose",
                "gslb startChoose end result，mAvailableList: " + model.toString());
          }
        }
        // Stays empty when no probe succeeded in time.
        serverList.addAll(availableList);
      }
    }
    LogInitializer.info("ServerChoose", "finally choose: " + bestServer + "  total useTime: " + (System.currentTimeMillis() - startTime));
    return serverList;
  }

  /**
   * Probes one server host with a plain TCP connect and, on success, records the elapsed time and
   * decides whether to keep the model.
   */
  private final class ServerProbeThread extends Thread {
    NEGslbServerModel model;

    ServerProbeThread(NEGslbServerModel serverModel) {
      model = serverModel;
      setName("TestRtmpThread_" + model.url);
    }

    @Override
    public final void run() {
      LogInitializer.info("ServerChoose", "start testrtmpUrl thread: " + this.getName());
      Socket socket = null;
      try {
        InetSocketAddress endpoint;
        URI uri = null;
        uri = new URI(this.model.url);
        // Only the scheme picks the port: rtmp uses 1935 and every other scheme uses 80. Any port
        // in the URL is ignored.
        if ("rtmp".equals(uri.getScheme())) {
          endpoint = new InetSocketAddress(uri.getHost(), RTMP_PORT);
        } else {
          endpoint = new InetSocketAddress(uri.getHost(), HTTP_PORT);
        }
        socket = new Socket();
        socket.connect(endpoint, TIMEOUT_MS);
        // Serialises updates to successCount, availableList and firstTime across all probe
        // threads.
        synchronized (listLock) {
          if (socket.isConnected()) {
            long currentTimeMills = System.currentTimeMillis();
            long useTime = currentTimeMills - startTime;
            // The elapsed time is measured from the start of chooseServers, so it includes thread
            // start-up. A late connect is dropped and not counted.
            if (useTime > TIMEOUT_MS) {
              LogInitializer.info("ServerChoose",
                  "connect back : " + this.model.url + " after " + TIMEOUT_MS + "ms so drop it use time: " + useTime);
            } else {
              successCount++;
              // The first server to arrive sets firstTime and wakes the caller from its 5000 ms
              // wait.
              if (availableList.isEmpty()) {
                firstTime = currentTimeMills;
                model.useTime = (int)useTime;
                availableList.add(model);
                LogInitializer.info("ServerChoose",
                    "first connect back : " + model.url + " add mAvailableList use time: " + useTime);
                synchronized (firstLock) {
                  LogInitializer.info("ServerChoose", "first connect back notify");
                  firstLock.notify();
                }
              } else {
                NELogger.debug("ServerChoose", "connect back : " + this.model.url + " use time: " + useTime);
                long sinceFirst = currentTimeMills - firstTime;
                // The window grows with each success: the nth success must come within (n-1)*50 ms
                // of the first. For example, a third success 90 ms after the first has a limit of
                // 100 ms, so it is kept.
                if (sinceFirst <= (successCount - 1) * NEXT_WAIT_MS) {
                  model.useTime = (int)useTime;
                  availableList.add(model);
                  LogInitializer.info("ServerChoose",
                      "connect back after preOne in " + NEXT_WAIT_MS + "ms so add mAvailableList after first: " + sinceFirst);
                } else {
                  LogInitializer.info("ServerChoose",
                      "connect back after preOne out off " + NEXT_WAIT_MS + "ms so drop it after first: " + sinceFirst);
                }
                // Notifies even for a dropped model, so the caller's 50 ms wait ends early.
                synchronized (nextLock) {
                  LogInitializer.info("ServerChoose", "next connect back notify");
                  nextLock.notify();
                }
              }
            }
          }
        }
      } catch (Exception e) {
        // A bad URI, a missing host, a refused connection or a connect timeout all land here, and
        // the server is simply not added.
        NELogger.error("ServerChoose", "create testrtmpUrl thread: " + this.getName(), e);
      } finally {
        try {
          if (socket != null) {
            // Closes the socket on every outcome, including a successful probe, since only the
            // timing is needed.
            socket.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
