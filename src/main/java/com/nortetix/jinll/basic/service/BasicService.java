/*
 * Base service that is started but never bound, and that turns Retrofit list responses into
 * EventBus messages.
 */
package com.nortetix.jinll.basic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.EventState;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * function:所有服务基类
 */
public abstract class BasicService extends Service {
    public BasicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means that if the system kills the process, the service is not
        // restarted until something starts it again.
        return START_NOT_STICKY;
    }

    protected void sendEventBus(EventBusMessage message) {
        EventBus.getDefault().post(message);
    }

    public <T> void payoutEventMessage(String intent, Response<ArrayList<T>> response) {
        // A success with a non-empty list posts succeed with the list. A success with a null or
        // empty body, such as an empty JSON array, posts empty. Any unsuccessful status posts
        // failure. Every message is tagged with intent.
        if (response.isSuccessful()) {
            ArrayList<T> list = response.body();
            if (list != null && list.size() > 0) {
                sendEventBus(new EventBusMessage<>(intent, EventState.succeed, list));
            } else {
                sendEventBus(new EventBusMessage<>(intent, EventState.empty));
            }
        } else {
            sendEventBus(new EventBusMessage<>(intent, EventState.failure));
        }
    }
}
