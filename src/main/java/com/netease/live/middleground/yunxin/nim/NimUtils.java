/*
 * Wraps the NIM chat-room client in static state. login registers a shared message observer,
 * authenticates, saves the credentials and then enters the chat room, reporting each step to one
 * NimListener. Each incoming batch goes first to that listener as raw messages, then to every
 * registered ImMessageReceiver, which turns each message into a typed NimBean by reading the
 * integer type field of its remote extension. Outgoing beans are serialized to JSON and sent both
 * as the custom attachment and as the remote extension, which is what the parser reads on
 * receiving clients. setRoomId and setCreatorAccid supply the room used by the short sendMessage
 * and the sender used to filter restricted types.
 */
package com.netease.live.middleground.yunxin.nim;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.yunxin.nim.bean.AdBean;
import com.netease.live.middleground.yunxin.nim.bean.AskBean;
import com.netease.live.middleground.yunxin.nim.bean.AskShieldBean;
import com.netease.live.middleground.yunxin.nim.bean.AskSwitchBean;
import com.netease.live.middleground.yunxin.nim.bean.AudioDeviceStatus;
import com.netease.live.middleground.yunxin.nim.bean.AudioVolumeStatus;
import com.netease.live.middleground.yunxin.nim.bean.CancelRaiseHand;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuSwitchBean;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;
import com.netease.live.middleground.yunxin.nim.bean.FindCallerBean;
import com.netease.live.middleground.yunxin.nim.bean.ForbiddenBean;
import com.netease.live.middleground.yunxin.nim.bean.InviteCallerBean;
import com.netease.live.middleground.yunxin.nim.bean.LikeCountBean;
import com.netease.live.middleground.yunxin.nim.bean.LiveOver;
import com.netease.live.middleground.yunxin.nim.bean.LiveURLBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;
import com.netease.live.middleground.yunxin.nim.bean.NoticeBean;
import com.netease.live.middleground.yunxin.nim.bean.PresenterCloseLianMai;
import com.netease.live.middleground.yunxin.nim.bean.PresenterEndCallBean;
import com.netease.live.middleground.yunxin.nim.bean.RaiseHandBean;
import com.netease.live.middleground.yunxin.nim.bean.ResponseInviteBean;
import com.netease.live.middleground.yunxin.nim.bean.SharingDesktop;
import com.netease.live.middleground.yunxin.nim.bean.UserEndCallBean;
import com.netease.live.middleground.yunxin.nim.bean.UserInRoomStatus;
import com.netease.live.middleground.yunxin.nim.bean.UserLoginBean;
import com.netease.live.middleground.yunxin.nim.bean.VideoDeviceStatus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NimUtils {

    private static final String TAG = NimUtils.class.getSimpleName();

    /**
     * Holds the receivers notified on each incoming batch, in registration order. exitChatRoom
     * clears it, so receivers must register again for the next room.
     */
    private static List<ImMessageReceiver> receivers = new ArrayList<>();

    /**
     * Holds the account allowed to send any supported type; parseChatRoomMessage compares each
     * sender against it. While it is null, only the anchor check and the open types can pass.
     */
    private static String creatorAccid;
    /**
     * Holds the room used by the two-argument sendMessage. It stays null until setRoomId is
     * called.
     */
    private static String roomId;
    /**
     * Set by login and read by the shared observer. A second login replaces it, so the earlier
     * listener stops getting raw batches.
     */
    private static NimListener nimListener;

    /**
     * Null and duplicate receivers are ignored, so an instance added twice still gets each batch
     * once.
     */
    public static void addImMessageReceiver(ImMessageReceiver imMessageReceiver) {
        if (imMessageReceiver != null && !receivers.contains(imMessageReceiver)) {
            receivers.add(imMessageReceiver);
        }
    }

    /**
     * Called only from a successful login. A failure code and an exception both map to
     * onEnterChatRoomFailed; neither the code nor the throwable is passed to the listener.
     */
    private static void enterChatRoom(final EnterChatRoomData enterChatRoomData, final NimListener listener) {
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(enterChatRoomData, 1).setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                if (listener != null) {
                    listener.onEnterChatRoomSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                if (listener != null) {
                    listener.onEnterChatRoomFailed();
                }
            }

            @Override
            public void onException(Throwable exception) {
                exception.getMessage();
                if (listener != null) {
                    listener.onEnterChatRoomFailed();
                }
            }
        });
    }

    /**
     * Unregisters the observer before leaving, so no later batch reaches the receivers, then drops
     * every receiver. The stored roomId, creatorAccid and nimListener are left unchanged.
     */
    public static void exitChatRoom(String roomId) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, false);
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        receivers.clear();
    }

    public static String getCreatorAccid() {
        return creatorAccid;
    }

    public static String getRoomId() {
        return roomId;
    }

    /**
     * Must run before login or any NIMClient.getService lookup. It passes null for both
     * configuration arguments.
     */
    public static void init(Context context) {
        NIMClient.init(context, null, null);
    }

    /**
     * Registers the incoming observer before authenticating. The observer stays registered even if
     * login fails, until exitChatRoom removes it.
     */
    public static void login(final Context context, LoginInfo loginInfo, final EnterChatRoomData enterChatRoomData,
                             final NimListener listener) {
        nimListener = listener;
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingMessageObserver, true);
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                // The listener hears onLoginSuccess before the credentials are saved and before
                // room entry starts. The outcome of room entry arrives later as its own callback.
                if (listener != null) {
                    listener.onLoginSuccess();
                }
                NimLoginInfo.saveLoginInfo(context, loginInfo);
                enterChatRoom(enterChatRoomData, listener);
            }

            @Override
            public void onFailed(int code) {
                if (listener != null) {
                    listener.onLoginFailed();
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (listener != null) {
                    listener.onLoginFailed();
                }
                exception.getMessage();
            }
        });
    }

    /**
     * Returns null for a null message, a missing extension, a missing type key, type 2, or any
     * type with no matching branch. Every bean it produces has the raw message attached.
     */
    public static NimBean parseChatRoomMessage(ChatRoomMessage chatRoomMessage) throws Exception {
        if (chatRoomMessage == null) {
            return null;
        }
        Map<String, Object> extension = chatRoomMessage.getRemoteExtension();
        if (extension == null) {
            return null;
        }
        if (!extension.containsKey("type")) {
            return null;
        }
        int type = (int) extension.get("type");
        NimBean nimBean = null;
        // The whole extension map is serialized again and then deserialized into the chosen bean
        // class, so bean fields bind by the extension's key names.
        String customJson = GsonUtils.toJson(extension);
        // Danmu (type 0) is accepted from any sender. Every other type needs the sender to be
        // creatorAccid or the current lianmai anchor, except types 101, 102, 104, 106, 108 and
        // 109, which anyone may send. Example: type 103 from an ordinary audience account skips
        // the inner chain and returns null, while type 101 from that same account becomes a
        // RaiseHandBean.
        if (type == 0) {//弹幕信息
            Type type2 = new TypeToken<DanmuBean>() {
            }.getType();
            nimBean = GsonUtils.fromJson(customJson, type2);
        } else if (chatRoomMessage.getFromAccount().equals(creatorAccid)
                || (LiveSdk.getInstance().getLianmaiRoomInfo() != null && chatRoomMessage.getFromAccount().equals(LiveSdk.getInstance().getLianmaiRoomInfo().getAnchorAccid()))
                || type == 101
                || type == 102
                || type == 106
                || type == 108
                || type == 109
                || type == 104) {
            if (type == 1) {//广告
                Type type2 = new TypeToken<AdBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 2) {
                // Type 2 is dropped even when the creator sends it.
                return null;
            } else if (type == 3) {//弹幕开关
                Type type2 = new TypeToken<DanmuSwitchBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 4) {//发起提问
                Type type2 = new TypeToken<AskBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 5) {//弹幕标题
                Type type2 = new TypeToken<DanmuTitleBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 6) {//点赞数
                Type type2 = new TypeToken<LikeCountBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 7) {//直播组件信息
                Type type2 = new TypeToken<LiveURLBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 8) {//直播介绍
                Type type2 = new TypeToken<NoticeBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 9) {//提问开关
                Type type2 = new TypeToken<AskSwitchBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 10) {//直播结束
                Type type2 = new TypeToken<LiveOver>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 11) {//提问屏蔽
                Type type2 = new TypeToken<AskShieldBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 12) {//直播间禁止发言
                Type type2 = new TypeToken<ForbiddenBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 15) {//用户进入直播间禁止说话
                Type type2 = new TypeToken<UserLoginBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 100) {//发现连麦用户
                Type type2 = new TypeToken<FindCallerBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 101) {//连麦用户发起举手申请
                Type type2 = new TypeToken<RaiseHandBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 102) {//连麦用户取消发起链麦
                Type type2 = new TypeToken<CancelRaiseHand>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            }  else if (type == 103) {//向连麦用户发起邀请
                Type type2 = new TypeToken<InviteCallerBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 104) {//回应邀请
                Type type2 = new TypeToken<ResponseInviteBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 105) {//主播点击结束连麦用户
                Type type2 = new TypeToken<PresenterEndCallBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            }  else if (type == 106) {//连麦用户点击结束连麦
                Type type2 = new TypeToken<UserEndCallBean>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            }  else if (type == 107) {//主播点击结束LMWebView连麦
                Type type2 = new TypeToken<PresenterCloseLianMai>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 108) {//连麦用户摄像头异常
                Type type2 = new TypeToken<VideoDeviceStatus>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 109) {//连麦用户麦克风异常
                Type type2 = new TypeToken<AudioDeviceStatus>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 110) {//连麦方音量大小
                Type type2 = new TypeToken<AudioVolumeStatus>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 111) {//连麦方是否在房间内
                Type type2 = new TypeToken<UserInRoomStatus>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            } else if (type == 112) {//正在共享屏幕
                Type type2 = new TypeToken<SharingDesktop>() {
                }.getType();
                nimBean = GsonUtils.fromJson(customJson, type2);
            }
        }
        // The bean keeps its source message, so handlers can read sender and metadata beside the
        // parsed fields.
        if (nimBean != null) {
            nimBean.setOriginMessage(chatRoomMessage);
        }
        return nimBean;
    }

    /**
     * Removing a receiver that was never added has no effect.
     */
    public static void removeImMessageReceiver(ImMessageReceiver imMessageReceiver) {
        receivers.remove(imMessageReceiver);
    }

    /**
     * Sends to the room stored by setRoomId, so that must be called first.
     */
    public static void sendMessage(NimBean nimBean, final RequestCallback<Void> listener) {
        sendMessage(roomId, nimBean, listener);
    }

    public static void setCreatorAccid(String creatorAccid) {
        NimUtils.creatorAccid = creatorAccid;
    }

    public static void setRoomId(String roomId) {
        NimUtils.roomId = roomId;
    }

    /**
     * Every callback has an empty default body, so a subclass overrides only the events it needs.
     * OnReceived gets the unparsed batch before any receiver parses it.
     */
    public abstract static class NimListener {
        public void onEnterChatRoomFailed() {

        }
        
        public void onEnterChatRoomSuccess() {

        }

        public void onLoginFailed() {

        }

        public void onLoginSuccess() {

        }

        public void OnReceived(List<ChatRoomMessage> messages) {

        }
    }

    /**
     * OnReceived parses each message on its own and forwards the result. That result can be null
     * for filtered or unknown types, so onReceived implementations must accept null.
     */
    public abstract static class ImMessageReceiver {
        public void OnReceived(List<ChatRoomMessage> messages) {
            for (ChatRoomMessage chatRoomMessage : messages) {
                // An exception while parsing one message is printed and skipped, so the rest of
                // the batch is still delivered.
                try {
                    onReceived(parseChatRoomMessage(chatRoomMessage));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public abstract void onReceived(NimBean nimBean);
    }

   /**
    * One shared observer instance is used by both login and exitChatRoom, because unregistering
    * needs the same reference that was registered.
    */
   private static Observer<List<ChatRoomMessage>> incomingMessageObserver = new
            Observer<List<ChatRoomMessage>>() {
       @Override
       public void onEvent(List<ChatRoomMessage> messages) {
           // The raw batch reaches the login listener before any receiver parses it.
           if (nimListener != null) {
               nimListener.OnReceived(messages);
           }
           for (ImMessageReceiver receiver : receivers) {
               if (receiver != null) {
                   receiver.OnReceived(messages);
               }
           }
       }
   };

    /**
     * The same JSON string serves as the attachment body and, turned back into a map, as the
     * remote extension. Receiving clients running parseChatRoomMessage read only the extension, so
     * the bean's type field must serialize under the key type.
     */
    public static void sendMessage(final String roomId, final NimBean obj, final RequestCallback<Void> listener) {
        final String danmu = GsonUtils.toJson(obj);
        final ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,
                new MsgAttachment() {
                    @Override
                    public String toJson(boolean b) {
                        return danmu;
                    }
        });
        Map<String, Object> map = GsonUtils.fromJson(danmu, new TypeToken<Map<String, Object>>() {
        }.getType());
        chatRoomMessage.setRemoteExtension(map);
        //判断是否是弹幕，如果是弹幕，加入反垃圾信息
        if (obj instanceof DanmuBean) {
            // Only danmu content is sent for anti-spam checking. If building the JSON fails, the
            // error is printed and the message goes out without that option.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", 1);
                jsonObject.put("data", ((DanmuBean) obj).getContent());
                NIMAntiSpamOption option = new NIMAntiSpamOption();
                option.enable = true;
                option.content = jsonObject.toString();
                chatRoomMessage.setNIMAntiSpamOption(option);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The sent message is attached to the bean only on success, as
                // parseChatRoomMessage does for received beans.
                obj.setOriginMessage(chatRoomMessage);
                if (listener != null) {
                    listener.onSuccess(v);
                }
            }

            @Override
            public void onFailed(int i) {
                if (listener != null) {
                    listener.onFailed(i);
                }
            }

            // The exception is forwarded to the caller's callback unchanged.
            @Override
            public void onException(Throwable throwable) {
                throwable.getMessage();
                if (listener != null) {
                    listener.onException(throwable);
                }
            }
        });
    }
}
